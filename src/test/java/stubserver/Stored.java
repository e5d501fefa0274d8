package stubserver;

import java.util.List;
import java.util.Map;

/** What the running stand-in backend has stored in a table, read back by tests. */
public final class Stored {
    public static List<? extends Map<String, Object>> rows(String table) {
        return StubServer.current.backend.table(table);
    }
}
