// Working replacement for AgentWeb's PreAgentWeb (old com.just.library package; outside library, no registry serves it): the built AgentWeb before its first page is loaded.
package com.just.library;

public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url (nothing is loaded for a null or empty url) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        agentWeb.load(url);
        return agentWeb;
    }
}
