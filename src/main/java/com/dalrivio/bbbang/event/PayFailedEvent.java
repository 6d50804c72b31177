package com.dalrivio.bbbang.event;

/**
 * Empty marker event; receivers act on its class alone.
 */
public class PayFailedEvent {
}
