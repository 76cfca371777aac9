/*
 * Clicks on the bar or the field open the search, the search key or a suggestion click confirms
 * non-empty text into the list and the listener, and only disableSearch closes it; unlike the
 * library, whose bar is a CardView that reads many mt_ attributes, this stub reads only
 * mt_navIconEnabled.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.adapter.DefaultSuggestionsAdapter;
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

/**
 * Stand-in for the MaterialSearchBar library's search bar, written from its callers (MainActivity,
 * SearchResult): a text field whose search key confirms the query, a navigation button (XML
 * attribute app:mt_navIconEnabled), a back button while open, and the list of confirmed queries.
 */
public class MaterialSearchBar extends LinearLayout {
    /**
     * These are the library's codes, but the library's speech button (BUTTON_SPEECH) has no
     * counterpart here, so that code never reaches onButtonClicked.
     */
    public static final int BUTTON_NAVIGATION = 2;
    public static final int BUTTON_BACK = 3;

    private final EditText editText;
    private final ImageView navButton;
    private final ImageView backButton;
    private final RecyclerView suggestions;
    private final DefaultSuggestionsAdapter adapter;
    private final boolean navIconEnabled;
    private OnSearchActionListener listener;
    private boolean open;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        inflate(context, R.layout.mt_search_bar, this);
        editText = findViewById(R.id.mt_editText);
        navButton = findViewById(R.id.mt_nav);
        backButton = findViewById(R.id.mt_back);
        suggestions = findViewById(R.id.mt_suggestions);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialSearchBar);
        navIconEnabled = array.getBoolean(R.styleable.MaterialSearchBar_mt_navIconEnabled, false);
        array.recycle();
        navButton.setVisibility(navIconEnabled ? VISIBLE : GONE);

        adapter = new DefaultSuggestionsAdapter(LayoutInflater.from(context));
        adapter.setListener(new SuggestionsAdapter.OnItemViewClickListener() {
            @Override
            public void onItemDelete(int position, View view) {
                adapter.deleteSuggestion(position, (String) view.getTag());
            }

            @Override
            public void onItemClick(int position, View view) {
                setText((String) view.getTag());
                confirm();
            }
        });
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setAdapter(adapter);

        // The field takes focus only while open, so nothing opens the search by itself.
        setOnClickListener(v -> open());
        editText.setOnClickListener(v -> open());
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // The Enter key comes as a down and an up event; only the down one confirms.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                confirm();
            }
            return true;
        });
        navButton.setOnClickListener(v -> report(BUTTON_NAVIGATION));
        backButton.setOnClickListener(v -> report(BUTTON_BACK));
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    public EditText getSearchEditText() {
        return editText;
    }

    /**
     * This raises the layout itself, whereas the library sets the elevation of its inner CardView.
     */
    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setPlaceHolder(CharSequence placeHolder) {
        editText.setHint(placeHolder);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /** Closes the search: hides the back button and the list, and reports the state. */
    public void disableSearch() {
        if (!open) {
            return;
        }
        open = false;
        editText.setFocusable(false);
        keyboard().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        backButton.setVisibility(GONE);
        navButton.setVisibility(navIconEnabled ? VISIBLE : GONE);
        suggestions.setVisibility(GONE);
        if (listener != null) {
            listener.onSearchStateChanged(false);
        }
    }

    private void open() {
        if (open) {
            return;
        }
        open = true;
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        keyboard().showSoftInput(editText, 0);
        navButton.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        suggestions.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onSearchStateChanged(true);
        }
    }

    private void confirm() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        adapter.addSuggestion(text);
        if (listener != null) {
            listener.onSearchConfirmed(text);
        }
    }

    private void report(int buttonCode) {
        if (listener != null) {
            listener.onButtonClicked(buttonCode);
        }
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }
}
