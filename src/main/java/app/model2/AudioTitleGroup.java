/*
 * An album holding a named track list that shows the title-group icon; the name and tracks go
 * straight to BaseAlbum.
 */
package app.model2;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import java.util.ArrayList;

public final class AudioTitleGroup extends BaseAlbum {

    @Override
    public final int getIconRes() {
        return R.drawable.ic_title_group;
    }

    public AudioTitleGroup( String groupName, ArrayList tracks) {
        super( groupName, tracks);
    }
}
