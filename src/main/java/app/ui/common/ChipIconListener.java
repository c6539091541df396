package app.ui.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the downloaded icon file of a reports filter chip: swaps the tinted placeholder for
 * the icon. A file that cannot be read leaves the placeholder.
 */
public final class ChipIconListener implements Function1<File, Unit> {
    public final Chip chip;
    public final ChipGroup chipGroup;
    /** Which filter list the chip belongs to. */
    public final int listType;

    public ChipIconListener(Chip chip, ChipGroup chipGroup, int listType) {
        this.chip = chip;
        this.chipGroup = chipGroup;
        this.listType = listType;
    }

    @Override
    public Unit invoke(File file) {
        Uri uri = Uri.fromFile(file);
        try (InputStream stream = chipGroup.getContext().getContentResolver().openInputStream(uri)) {
            Drawable icon = Drawable.createFromStream(stream, uri.toString());
            if (icon != null) {
                chip.setChipIcon(icon);
                chip.setChipIconTint(null);
            }
        } catch (Exception ignored) {
            // The placeholder stays.
        }
        return Unit.INSTANCE;
    }
}
