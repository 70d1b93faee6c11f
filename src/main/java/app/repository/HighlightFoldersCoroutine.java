/*
 * Filters folder albums by a search query and marks up each match in the album name. The query is
 * matched as a literal, case-insensitive substring of the album name. Each matching album yields
 * one copy per distinct matched text, with that text wrapped in a font tag coloured txt_color, and
 * the path and audio list are kept. An empty list or empty query returns the input unchanged.
 */
package app.repository;

import Da.Function0;
import Da.Function2;
import Ma.Regex;
import Ma.t_2;
import Oa.CoroutineScope;
import app.model2.PathAlbum;
import com.voicechanger.audioeffect.editor.funnyvoice.R;
import qa.Unit;
import ua.Continuation;
import va.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class HighlightFoldersCoroutine extends SuspendLambda implements Function2 {
    /**
     * Supplies the Android context that is used to resolve the highlight colour resource.
     */
    public final CutPositionListener contextHolder;
    public final List<PathAlbum> items;
    public final String query;

    public HighlightFoldersCoroutine(List list, String str, CutPositionListener videoItemAdapter, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.query = str;
        this.contextHolder = videoItemAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured list, query and context holder into a fresh instance bound to the
        // new continuation.
        return new HighlightFoldersCoroutine(this.items, this.query, this.contextHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HighlightFoldersCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before doing any work.
        kotlin.ResultKt.throwOnFailure(obj);
        List<PathAlbum> results = this.items;
        // Short-circuit: with no items or an empty query, the caller gets back the very same list
        // instance.
        if (!results.isEmpty() && this.query.length() != 0) {
            String query = this.query;
            // Pattern.quote makes regex characters literal, so the query "a.b" matches "a.b" and
            // "A.B" but not "axb"; the group captures the match text.
            String pattern = "(?i)(" + Pattern.quote(query) + ')';
            Iterable iterable = (Iterable) results;
            ArrayList matching = new ArrayList();
            for (Object item : iterable) {
                // An album is kept only when invoking the b function of Regex.a's result gives a
                // non-null value.
                if (((Function0) Regex.a(new Regex(pattern), ((PathAlbum) item).name).b).invoke() != null) {
                    matching.add(item);
                }
            }
            ArrayList<PathAlbum> highlightedAlbums = new ArrayList<>();
            // From here on the result is the new list, even if no album matched, in which case it
            // is empty.
            results = highlightedAlbums;
            Iterator it = matching.iterator();
            while (it.hasNext()) {
                PathAlbum pathAlbum = (PathAlbum) it.next();
                Ba.i_2 matches = Regex.a(new Regex(pattern), pathAlbum.name);
                // The set drops repeated identical match texts, while different casings such as
                // "Rock" and "rock" stay as separate entries.
                HashSet set = new HashSet();
                La.g_2 matchIterator = new La.g_2(matches);
                while (matchIterator.hasNext()) {
                    set.add(((Ma.f_2) matchIterator.next()).a());
                }
                // Each distinct match text produces its own album copy, so a name that matched in
                // two casings appears twice in the result.
                for (String match : (HashSet<String>) set) {
                    // The colour value from getColor is written into the tag as it is, and the
                    // matched text itself is not escaped.
                    String coloredMatch = "<font color='" + L.e_2.getColor(this.contextHolder.context, R.color.txt_color) + "'>" + match + "</font>";
                    String name = t_2.L(pathAlbum.name, match, coloredMatch);
                    ArrayList audios = pathAlbum.audios;
                    String path = pathAlbum.path;
                    // The copy keeps the original path and reuses the same audio list rather than
                    // a new one.
                    highlightedAlbums.add(new PathAlbum(path, name, audios));
                }
            }
        }
        return results;
    }
}
