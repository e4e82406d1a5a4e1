package com.letv.gamecenter.agent.network;

/**
 * Made on the main thread when the agent starts: sets up the dispatcher, whose answers come back
 * on the main looper.
 */
public class NetworkInitializer {
    public NetworkInitializer() {
        RequestDispatcher.getInstance();
    }
}
