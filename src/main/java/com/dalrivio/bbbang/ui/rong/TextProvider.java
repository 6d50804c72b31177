/*
 * Uses the Rong IM kit's text message item rendering unchanged, through a subclass with no
 * overrides.
 */
package com.dalrivio.bbbang.ui.rong;

import io.rong.imkit.widget.provider.TextMessageItemProvider;

public class TextProvider extends TextMessageItemProvider {
}
