/*
 * An album holding a named track list that shows the artist-group icon; the name and tracks go
 * straight to BaseAlbum.
 */
package app.model2;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import java.util.ArrayList;

public final class AudioArtistGroup extends BaseAlbum {
    @Override
    public final int getIconRes() {
        return R.drawable.ic_artist_group_icon;
    }

    public AudioArtistGroup( String groupName, ArrayList tracks) {
        super( groupName, tracks);
    }
}
