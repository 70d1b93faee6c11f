/*
 * Row holder for the language list. It keeps the adapter, the row binding and the locale bound to
 * the row, and at construction it installs a click listener that receives both this holder and the
 * adapter.
 */
package app.tts;

import app.binding.AlbumItemBinding;
import app.actions.MultiClickListener;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class LanguageItemHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final AlbumItemBinding binding;
    /**
     * Null until the row is bound, so getLanguage returns null before binding.
     */
    public Locale locale;

    // The row click reads the bound locale under this name.
    public Locale getLanguage() {
        return locale;
    }

    public LanguageItemHolder(LanguageAdapter languageAdapter, AlbumItemBinding albumItemBinding) {
        super((FrameLayout) albumItemBinding.root);
        this.adapter = languageAdapter;
        this.binding = albumItemBinding;
        // Installed once per holder, so the same listener serves every position the holder is
        // recycled to.
        this.itemView.setOnClickListener(new MultiClickListener(15, this, languageAdapter));
    }
}
