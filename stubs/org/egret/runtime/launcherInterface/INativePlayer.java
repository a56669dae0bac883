// Stand-in for the HTML5 game runtime's player interfaces.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    /** What the game's JS may call by name. */
    interface INativeInterface {
        void callback(String message);
    }
}
