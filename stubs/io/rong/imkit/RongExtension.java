// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit): the conversation's input bar, built in code: voice
// toggle, text input, emoticon and plugin buttons, send button, the plugin and emoticon panels fed by the
// registered extension modules, and the multi-select action bar. Child views take the app's ids
// rc_audio_input_toggle (the 按住 说话 view, shown only in voice mode; a click on it returns to text input),
// rc_emoticon_toggle and rc_emoticon_lianmai (a hidden icon slot) where the app defines them.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the input bar row first, then the plugin grid, emoticon panel and multi-select bar below
 * it. Button visibility is recomputed by updateButtons from the style, the plugin and tab lists,
 * and whether text is typed. setConversation refills those lists from the registered modules and
 * rebuilds both panels.
 */
public class RongExtension extends LinearLayout {
    private final LinearLayout inputBar;
    private final ImageView voiceToggle;
    private final EditText editText;
    private final TextView voiceButton;
    private final ImageView emoticonToggle;
    private final ImageView pluginToggle;
    private final Button sendButton;
    private final GridLayout pluginPanel;
    private final LinearLayout emoticonPanel;
    private final LinearLayout moreActionBar;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final List<IEmoticonTab> emoticonTabs = new ArrayList<>();
    private final List<View> actionButtons = new ArrayList<>();
    private InputBar.Style style = InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION;
    private Fragment fragment;
    private IExtensionClickListener extensionClickListener;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule resultPlugin;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = dp(6);
        inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(pad, pad, pad, pad);
        voiceToggle = icon(android.R.drawable.ic_btn_speak_now, null);
        editText = new EditText(context);
        editText.setMaxLines(4);
        voiceButton = new TextView(context);
        voiceButton.setText("按住 说话");
        voiceButton.setGravity(Gravity.CENTER);
        voiceButton.setPadding(pad, pad * 2, pad, pad * 2);
        voiceButton.setBackgroundColor(Color.WHITE);
        voiceButton.setVisibility(GONE);
        if (appId("rc_audio_input_toggle") != 0) {
            voiceButton.setId(appId("rc_audio_input_toggle"));
        }
        ImageView lianmai = icon(0, "rc_emoticon_lianmai");
        lianmai.setVisibility(GONE);
        emoticonToggle = icon(android.R.drawable.ic_menu_myplaces, "rc_emoticon_toggle");
        pluginToggle = icon(android.R.drawable.ic_input_add, null);
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setVisibility(GONE);
        inputBar.addView(voiceToggle);
        inputBar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(voiceButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(lianmai);
        inputBar.addView(emoticonToggle);
        inputBar.addView(pluginToggle);
        inputBar.addView(sendButton);
        addView(inputBar);
        pluginPanel = new GridLayout(context);
        pluginPanel.setColumnCount(4);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel);
        emoticonPanel = new LinearLayout(context);
        emoticonPanel.setOrientation(VERTICAL);
        emoticonPanel.setVisibility(GONE);
        addView(emoticonPanel);
        moreActionBar = new LinearLayout(context);
        moreActionBar.setGravity(Gravity.CENTER);
        moreActionBar.setPadding(pad, pad, pad, pad);
        moreActionBar.setVisibility(GONE);
        addView(moreActionBar);

        voiceToggle.setOnClickListener(v -> {
            boolean voice = voiceButton.getVisibility() != VISIBLE;
            collapseExtension();
            voiceButton.setVisibility(voice ? VISIBLE : GONE);
            editText.setVisibility(voice ? GONE : VISIBLE);
            updateButtons();
        });
        voiceButton.setOnClickListener(v -> voiceToggle.performClick());
        voiceButton.setOnTouchListener((v, event) -> {
            if (clickListener() != null) {
                clickListener().onVoiceInputToggleTouch(v, event);
            }
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                pluginPanel.setVisibility(GONE);
                emoticonPanel.setVisibility(GONE);
            }
        });
        sendButton.setOnClickListener(v -> {
            if (clickListener() != null) {
                clickListener().onSendToggleClick(v, editText.getText().toString());
            }
            editText.setText("");
        });
        pluginToggle.setOnClickListener(v -> togglePanel(pluginPanel));
        emoticonToggle.setOnClickListener(v -> togglePanel(emoticonPanel));
        updateButtons();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The id the app's resources give this name, or 0. */
    private int appId(String name) {
        return name == null ? 0 : getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private ImageView icon(int drawable, String idName) {
        ImageView view = new ImageView(getContext());
        if (drawable != 0) {
            view.setImageResource(drawable);
        }
        if (appId(idName) != 0) {
            view.setId(appId(idName));
        }
        view.setPadding(dp(6), dp(6), dp(6), dp(6));
        view.setLayoutParams(new LayoutParams(dp(40), dp(40)));
        return view;
    }

    private void togglePanel(View panel) {
        boolean show = panel.getVisibility() != VISIBLE;
        collapseExtension();
        panel.setVisibility(show ? VISIBLE : GONE);
    }

    private void updateButtons() {
        boolean typing = editText.getVisibility() == VISIBLE && !TextUtils.isEmpty(editText.getText());
        voiceToggle.setVisibility(style == InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION ? VISIBLE : GONE);
        pluginToggle.setVisibility(style != InputBar.Style.STYLE_CONTAINER && !typing && !plugins.isEmpty() ? VISIBLE : GONE);
        sendButton.setVisibility(typing ? VISIBLE : GONE);
        emoticonToggle.setVisibility(emoticonTabs.isEmpty() ? GONE : VISIBLE);
    }

    /** Sends go to this listener instead of the conversation fragment. */
    public void setExtensionClickListener(IExtensionClickListener listener) {
        extensionClickListener = listener;
    }

    /** The listener set, else the conversation fragment. */
    public IExtensionClickListener clickListener() {
        if (extensionClickListener != null) {
            return extensionClickListener;
        }
        return fragment instanceof ConversationFragment ? (ConversationFragment) fragment : null;
    }

    /** Used by ConversationFragment: the hosting fragment, for plugin clicks, sends and activity results. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Used by ConversationFragment: loads the plugins and emoticon tabs of the registered modules for this conversation. */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        plugins.clear();
        emoticonTabs.clear();
        for (IExtensionModule module : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            if (tabs != null) {
                emoticonTabs.addAll(tabs);
            }
        }
        buildPluginPanel();
        buildEmoticonPanel(0);
        updateButtons();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private void buildPluginPanel() {
        pluginPanel.removeAllViews();
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule plugin = plugins.get(i);
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(8), dp(8), dp(8), dp(8));
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(plugin.obtainDrawable(getContext()));
            item.addView(image, new LayoutParams(dp(48), dp(48)));
            TextView title = new TextView(getContext());
            title.setText(plugin.obtainTitle(getContext()));
            item.addView(title);
            item.setOnClickListener(v -> {
                if (fragment instanceof ConversationFragment) {
                    ((ConversationFragment) fragment).onPluginClicked(plugin, position);
                } else {
                    plugin.onClick(fragment, this);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels / 4;
            pluginPanel.addView(item, params);
        }
    }

    private void buildEmoticonPanel(int selected) {
        emoticonPanel.removeAllViews();
        if (emoticonTabs.isEmpty()) {
            return;
        }
        FrameLayout pager = new FrameLayout(getContext());
        pager.addView(emoticonTabs.get(selected).obtainTabPager(getContext()));
        emoticonPanel.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
        LinearLayout tabBar = new LinearLayout(getContext());
        for (int i = 0; i < emoticonTabs.size(); i++) {
            final int index = i;
            ImageView tab = new ImageView(getContext());
            tab.setImageDrawable(emoticonTabs.get(i).obtainTabDrawable(getContext()));
            tab.setBackgroundColor(i == selected ? Color.LTGRAY : Color.TRANSPARENT);
            tab.setOnClickListener(v -> {
                buildEmoticonPanel(index);
                emoticonTabs.get(index).onTableSelected(index);
            });
            tabBar.addView(tab, new LayoutParams(dp(48), dp(40)));
        }
        emoticonPanel.addView(tabBar);
    }

    /** The plugins of the panel; change them through removePlugin. */
    public List<IPluginModule> getPluginModules() {
        return plugins;
    }

    public void addPlugin(IPluginModule plugin) {
        plugins.add(plugin);
        buildPluginPanel();
        updateButtons();
    }

    public void removePlugin(IPluginModule plugin) {
        plugins.remove(plugin);
        buildPluginPanel();
        updateButtons();
    }

    public void setInputBarStyle(InputBar.Style style) {
        this.style = style;
        if (style != InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION) {
            voiceButton.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
        }
        collapseExtension();
        updateButtons();
    }

    public EditText getInputEditText() {
        return editText;
    }

    /** Closes the plugin and emoticon panels and the soft keyboard. */
    public void collapseExtension() {
        pluginPanel.setVisibility(GONE);
        emoticonPanel.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Replaces the input bar with one button per action and a cancel button that leaves multi-select. */
    public void showMoreActionLayout(List<IClickActions> actions) {
        collapseExtension();
        inputBar.setVisibility(GONE);
        moreActionBar.removeAllViews();
        actionButtons.clear();
        for (final IClickActions action : actions) {
            ImageView button = icon(0, null);
            button.setImageDrawable(action.obtainDrawable(getContext()));
            button.setOnClickListener(v -> action.onClick(fragment));
            actionButtons.add(button);
            moreActionBar.addView(button, new LayoutParams(0, dp(40), 1));
        }
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setPadding(dp(12), dp(8), dp(12), dp(8));
        cancel.setOnClickListener(v -> {
            if (fragment instanceof ConversationFragment) {
                ((ConversationFragment) fragment).resetMoreActionState();
            } else {
                hideMoreActionLayout();
            }
        });
        moreActionBar.addView(cancel);
        moreActionBar.setVisibility(VISIBLE);
    }

    public void hideMoreActionLayout() {
        moreActionBar.setVisibility(GONE);
        inputBar.setVisibility(VISIBLE);
    }

    public void setMoreActionEnable(boolean enable) {
        for (View button : actionButtons) {
            button.setEnabled(enable);
            button.setAlpha(enable ? 1f : 0.4f);
        }
    }

    /** Starts an activity for a plugin; its result goes back to that plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // Unlike IMKit, which folds the plugin's position into the upper bits of the request code
        // and rejects codes of 256 or more, this stub accepts any code and remembers only the last
        // plugin that asked.
        resultPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Used by ConversationFragment to pass activity results on to the plugin that asked. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // Because only one plugin is remembered, every result goes to the last plugin that started
        // an activity, and its request code is passed on unchanged.
        if (resultPlugin != null) {
            resultPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (IExtensionModule module : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            module.onAttachedToExtension(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (IExtensionModule module : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
            module.onDetachedFromExtension();
        }
        super.onDetachedFromWindow();
    }
}
