// Stand-in for RongCloud IMKit 4.x (io.rong.imkit.widget): the kit's forward action; the app only uses its class name.
package io.rong.imkit.widget;

public class ForwardClickActions {
}
