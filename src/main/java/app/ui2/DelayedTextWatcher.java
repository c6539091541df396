/*
 * Delays a notes save until typing pauses. onTextChanged cancels the Timer held in the shared
 * InputDebounceState, and afterTextChanged puts a fresh Timer there and schedules a
 * NotesAutoSaveTask after the holder's delay. Because TextWatcher calls onTextChanged before
 * afterTextChanged, each edit stops the pending save before it starts a new one.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import app.databinding.SubscriptionDetailBinding2;

public final class DelayedTextWatcher implements TextWatcher {
    public final InputDebounceState holder;
    public final SubscriptionDetailBinding2 binding;

    public DelayedTextWatcher(SubscriptionDetailBinding2 subscriptionDetailBinding2, InputDebounceState inputDebounceState) {
        this.holder = inputDebounceState;
        this.binding = subscriptionDetailBinding2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        i9.c_2.r(editable, "s");
        // Restart the delayed save after each edit
        Timer timer = new Timer();
        InputDebounceState inputDebounceState = this.holder;
        inputDebounceState.timer = timer;
        inputDebounceState.timer.schedule(new NotesAutoSaveTask(this.binding, inputDebounceState), inputDebounceState.delay);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        i9.c_2.r(charSequence, "s");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        i9.c_2.r(charSequence, "s");
        this.holder.timer.cancel();
    }
}
