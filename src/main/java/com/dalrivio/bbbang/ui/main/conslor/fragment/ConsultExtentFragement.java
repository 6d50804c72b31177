package com.dalrivio.bbbang.ui.main.conslor.fragment;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * Base of the consult chat fragment: the kit's conversation screen, whose list adapter, input
 * callbacks and multi-select state MyConsultImFragment overrides.
 */
public class ConsultExtentFragement extends ConversationFragment {
}
