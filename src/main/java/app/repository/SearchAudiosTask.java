/*
 * Searches artist groups by name and returns highlighted copies, as a coroutine body that never
 * suspends. A group is kept when its name contains the query as a literal, case-insensitive match.
 * For each distinct matched text, it emits a new AudioArtistGroup whose name wraps that text in a
 * font tag coloured txt_color, sharing the original audio list. With an empty input list or an
 * empty query, the input list itself is returned.
 */
package app.repository;

import Da.Function0;
import Da.Function2;
import Ma.Regex;
import Ma.t_2;
import Oa.CoroutineScope;
import app.model2.AudioArtistGroup;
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

public final class SearchAudiosTask extends SuspendLambda implements Function2 {
    /**
     * Provides the context from which the txt_color resource is resolved.
     */
    public final CutPositionListener contextHolder;
    public final List<AudioArtistGroup> items;
    public final String query;

    public SearchAudiosTask(List list, String str, CutPositionListener videoItemAdapter, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.query = str;
        this.contextHolder = videoItemAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Rebuilds the task with the same captured state for the supplied continuation.
        return new SearchAudiosTask(this.items, this.query, this.contextHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchAudiosTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Surfaces any failure passed in on resume before searching.
        kotlin.ResultKt.throwOnFailure(obj);
        List<AudioArtistGroup> results = this.items;
        // Empty input or empty query skips filtering and returns the original list object.
        if (!results.isEmpty() && this.query.length() != 0) {
            String query = this.query;
            // Example: the query "(mix)" is quoted so the parentheses are literal, and it matches
            // "(MIX)" but not "mix".
            String pattern = "(?i)(" + Pattern.quote(query) + ')';
            Iterable iterable = (Iterable) results;
            ArrayList matching = new ArrayList();
            for (Object item : iterable) {
                // A group passes the filter when invoking the b function of Regex.a's result
                // returns non-null.
                if (((Function0) Regex.a(new Regex(pattern), ((AudioArtistGroup) item).name).b).invoke() != null) {
                    matching.add(item);
                }
            }
            ArrayList<AudioArtistGroup> highlightedGroups = new ArrayList<>();
            // Once filtering starts, the caller always receives this new list, which may be empty.
            results = highlightedGroups;
            Iterator it = matching.iterator();
            while (it.hasNext()) {
                AudioArtistGroup group = (AudioArtistGroup) it.next();
                Ba.i_2 matches = Regex.a(new Regex(pattern), group.name);
                // Collapses repeated identical match texts; differently cased matches remain
                // distinct.
                HashSet set = new HashSet();
                La.g_2 matchIterator = new La.g_2(matches);
                while (matchIterator.hasNext()) {
                    set.add(((Ma.f_2) matchIterator.next()).a());
                }
                // One output group is produced for each distinct match text, so one input group
                // can appear several times.
                for (String match : (HashSet<String>) set) {
                    // The colour is inserted exactly as getColor returns it, around the unescaped
                    // match text.
                    String coloredMatch = "<font color='" + L.e_2.getColor(this.contextHolder.context, R.color.txt_color) + "'>" + match + "</font>";
                    String name = t_2.L(group.name, match, coloredMatch);
                    // The new group shares the original audios list instead of copying it.
                    highlightedGroups.add(new AudioArtistGroup(name, group.audios));
                }
            }
        }
        return results;
    }
}
