/*
 * Filters title groups by a search query and highlights the matched text in each title. The query
 * is matched literally and case-insensitively against the group name. Every distinct match text
 * found in a matching title produces one new AudioTitleGroup, with that text wrapped in a font tag
 * coloured txt_color and the original audio list kept. An empty list or empty query returns the
 * given list untouched.
 */
package app.repository;

import Da.Function0;
import Da.Function2;
import Ma.Regex;
import Ma.t_2;
import Oa.CoroutineScope;
import app.model2.AudioTitleGroup;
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

public final class SearchVideosTask extends SuspendLambda implements Function2 {
    /**
     * Its context is the source for the txt_color highlight colour.
     */
    public final CutPositionListener contextHolder;
    public final List<AudioTitleGroup> items;
    public final String query;

    public SearchVideosTask(List list, String str, CutPositionListener videoItemAdapter, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.query = str;
        this.contextHolder = videoItemAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Produces a fresh task carrying the same list, query and context holder for the new
        // continuation.
        return new SearchVideosTask(this.items, this.query, this.contextHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchVideosTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failure result handed in on resume.
        kotlin.ResultKt.throwOnFailure(obj);
        List<AudioTitleGroup> results = this.items;
        // No items or no query means no work: the same list instance is returned.
        if (!results.isEmpty() && this.query.length() != 0) {
            String query = this.query;
            // Quoting keeps regex symbols literal, so the query "c++" matches "C++" exactly rather
            // than acting as a quantifier.
            String pattern = "(?i)(" + Pattern.quote(query) + ')';
            Iterable iterable = (Iterable) results;
            ArrayList matching = new ArrayList();
            for (Object item : iterable) {
                // A title group is kept when invoking the b function of Regex.a's result yields a
                // non-null value.
                if (((Function0) Regex.a(new Regex(pattern), ((AudioTitleGroup) item).name).b).invoke() != null) {
                    matching.add(item);
                }
            }
            ArrayList<AudioTitleGroup> highlightedGroups = new ArrayList<>();
            // From this point the returned list is the new one, empty if nothing matched.
            results = highlightedGroups;
            Iterator it = matching.iterator();
            while (it.hasNext()) {
                AudioTitleGroup group = (AudioTitleGroup) it.next();
                Ba.i_2 matches = Regex.a(new Regex(pattern), group.name);
                // Identical match texts count once; matches with different casing are kept
                // separately.
                HashSet set = new HashSet();
                La.g_2 matchIterator = new La.g_2(matches);
                while (matchIterator.hasNext()) {
                    set.add(((Ma.f_2) matchIterator.next()).a());
                }
                // Each distinct match yields a separate output group, so titles with several
                // casings appear more than once.
                for (String match : (HashSet<String>) set) {
                    // The getColor value goes into the tag verbatim, and the match text is not
                    // HTML-escaped.
                    String coloredMatch = "<font color='" + L.e_2.getColor(this.contextHolder.context, R.color.txt_color) + "'>" + match + "</font>";
                    String title = t_2.L(group.name, match, coloredMatch);
                    // The highlighted group reuses the original audios list.
                    highlightedGroups.add(new AudioTitleGroup(title, group.audios));
                }
            }
        }
        return results;
    }
}
