package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Stand-in for Anko's startActivity (org.jetbrains.anko, not served by any registry reached): starts
 * the activity with the pairs as extras.
 */
public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        Bundle extras = new Bundle();
        for (Pair<String, ?> pair : params) {
            Object value = pair.getSecond();
            if (value instanceof String) {
                extras.putString(pair.getFirst(), (String) value);
            } else {
                // Unlike Anko, this stub puts every non-String value in as Serializable.
                extras.putSerializable(pair.getFirst(), (Serializable) value);
            }
        }
        ctx.startActivity(intent.putExtras(extras));
    }
}
