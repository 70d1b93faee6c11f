/*
 * Groups audio items by their folder string into PathAlbum entries, run as a coroutine body with
 * no suspension points. Each distinct folder gets one album, holding a list that the folder map
 * shares. Albums come out in the order their folder first appears in the input.
 */
package app.repository;

import Da.Function2;
import Oa.CoroutineScope;
import app.model2.PathAlbum;
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio;
import qa.Unit;
import ua.Continuation;
import va.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GroupAudioByFolderCoroutine extends SuspendLambda implements Function2 {
    public final List<Audio> audioList;

    public GroupAudioByFolderCoroutine(List list, Continuation continuation) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, continuation);
        this.audioList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupAudioByFolderCoroutine(this.audioList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs the body at once
        // with Unit as the resumed value.
        return ((GroupAudioByFolderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList albums = new ArrayList();
        // Maps a folder string to the list stored in that folder's album, so later audios from the
        // same folder are added to that album.
        HashMap audiosByFolder = new HashMap();
        for (Audio audio : this.audioList) {
            ArrayList folderAudios = (ArrayList) audiosByFolder.get(audio.folder);
            if (folderAudios != null) {
                folderAudios.add(audio);
            } else {
                // The list is shared between the map and the new PathAlbum, so items appended
                // later show up in the album.
                ArrayList newFolderAudios = new ArrayList();
                newFolderAudios.add(audio);
                String folder = audio.folder;
                String[] separators = {"/"};
                // The album name is the last segment of the folder path
                albums.add(new PathAlbum(folder, (String) ra.g_2.N(Ma.l.g0(folder, separators, 0, 6)), newFolderAudios));
                // Folder keys compare by exact string, so paths that differ only in case or in a
                // trailing slash form separate albums.
                audiosByFolder.put(folder, newFolderAudios);
            }
        }
        return albums;
    }
}
