// Working replacement for mylhyl's Acp permission library (outside library, no registry serves it): the result callback of a permission request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    /** Every requested permission is granted. */
    void onGranted();

    /** Some permissions were refused; lists them. */
    void onDenied(List<String> permissions);
}
