/*
 * Single hook for cancelling a request; OnSuccessAndFaultSub implements it by disposing.
 */
package com.dalrivio.bbbang.net.observer;

public interface ProgressCancelListener {
    void onCancelProgress();
}
