/*
 * Every screen inflates one shared layout through screen, which looks up all its views. Subclasses
 * then call field, button and choice to reveal and set up only the parts they need. Requests go
 * through send, and the options menu shows the stored balance on screens that ask for it. screen
 * must run before any other helper, because the view fields are null until then.
 */
package com.kalyankuber.alpha.sfdghj;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCall;
import app.api.ApiCallback;
import app.dialog.PreferenceHelper;
import com.kalyankuber.alpha.R;

/** The shared screen layout: each screen shows only the fields, buttons and list it uses. */
public abstract class ScreenActivity extends AppCompatActivity {
    public Button back, submit, link, proceed;
    public EditText field1, field2;
    public ProgressBar progressBar;
    public RadioGroup radioGroup;
    public LinearLayout choices, listLayout;
    public RecyclerView list;
    /** The balance in the action bar, on screens that show it. */
    public MenuItem pointsItem;

    protected void screen(String title, View.OnClickListener backListener) {
        setContentView(R.layout.screen);
        setTitle(title);
        back = findViewById(R.id.back);
        submit = findViewById(R.id.submit);
        link = findViewById(R.id.link);
        proceed = findViewById(R.id.proceed);
        field1 = findViewById(R.id.field1);
        field2 = findViewById(R.id.field2);
        progressBar = findViewById(R.id.progressBar);
        radioGroup = findViewById(R.id.radioGroup);
        choices = findViewById(R.id.choices);
        listLayout = findViewById(R.id.listLayout);
        list = findViewById(R.id.list);
        // A RecyclerView lays out nothing without a layout manager, so one is set here for every
        // screen.
        list.setLayoutManager(new LinearLayoutManager(this));
        // With a null listener, the back button keeps whatever the layout defines.
        if (backListener != null) {
            button(back, "Back", backListener);
        }
    }

    protected EditText field(EditText field, String hint, int inputType, String text) {
        field.setVisibility(View.VISIBLE);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setText(text);
        return field;
    }

    protected Button button(Button button, String text, View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Each call appends a new button to choices, so the order of calls is the order on screen.
     */
    protected Button choice(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        choices.addView(button);
        return button(button, text, listener);
    }

    protected <T> void send(ApiCall<T> call, ApiCallback<T> callback) {
        progressBar.setVisibility(View.VISIBLE);
        // The call is queued, so the callback runs later. The progress bar stays visible until
        // something else hides it.
        call.enqueue(callback);
    }

    protected static String text(EditText field) {
        // Leading and trailing spaces are removed, so " 1234 " is sent as "1234".
        return field.getText().toString().trim();
    }

    protected String token() {
        return PreferenceHelper.getUserToken(this);
    }

    protected boolean showsBalance() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showsBalance()) {
            // The title is the stored points text, or "0" if none was saved. pointsItem stays null
            // on screens that do not show the balance.
            pointsItem = menu.add(PreferenceHelper.getPoints(this));
            pointsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }
}
