package functions;

import android.content.Context;

import java.util.Comparator;

import app.services.CategoryItem;
import app.services.ServicesFilterDialog;

/**
 * A Comparator made from a lambda, one class for several call sites (kind tells them apart). Kind
 * 4 orders the category filter dialog's rows by their categories' names in the dialog's context.
 */
public final class IndexedFunction implements Comparator<Object> {

    public final Object owner;
    public final int kind;

    public IndexedFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // kind 4, the only one called
        Context context = ((ServicesFilterDialog) owner).W();
        String firstName = ((CategoryItem) first).category.getName(context);
        String secondName = ((CategoryItem) second).category.getName(context);
        return firstName.compareTo(secondName);
    }
}
