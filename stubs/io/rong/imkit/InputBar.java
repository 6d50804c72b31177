// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit): the input bar layouts RongExtension can show.
package io.rong.imkit;

public class InputBar {

    public enum Style {
        /** Voice toggle, text input, emoticon and plugin buttons. */
        STYLE_SWITCH_CONTAINER_EXTENSION,
        /** Text input, emoticon and plugin buttons. */
        STYLE_CONTAINER_EXTENSION,
        /** Text input and emoticon button only. */
        STYLE_CONTAINER
    }
}
