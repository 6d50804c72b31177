// Stand-in for RongCloud push 2.x-4.x (io.rong.push): the vendor channel a push state or message came from.
package io.rong.push;

public enum PushType {
    HUAWEI
}
