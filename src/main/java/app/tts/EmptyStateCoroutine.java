/*
 * Coroutine body that switches the language dialog between its results list and its empty-query
 * view, depending on whether the query text is empty. create copies the captured fragment and text
 * into a fresh instance, and invoke runs that instance's body once with Unit and returns Unit
 * without suspending. An empty query hides the results, shows the empty view and reloads the full
 * list through showAllLanguages. Any other query shows the results and hides the empty view.
 */
package app.tts;

import app.binding.LanguageDialogBinding;


import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageDialogFragment activity;
    public final CharSequence text;

    public EmptyStateCoroutine(LanguageDialogFragment languageDialogFragment, CharSequence charSequence, Continuation continuation) {
        super(2, continuation);
        this.text = charSequence;
        this.activity = languageDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CharSequence charSequence = this.text;
        return new EmptyStateCoroutine(activity, charSequence, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptyStateCoroutine emptyStateCoroutine = (EmptyStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emptyStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        // setVisibility(8) is View.GONE and setVisibility(0) is View.VISIBLE; for example, text ""
        // hides queryResultsView and shows emptyQueryView.
        if (this.text.length() == 0) {
            ((LanguageDialogBinding) this.activity.getBinding()).queryResultsView.setVisibility(8);
            ((LanguageDialogBinding) this.activity.getBinding()).emptyQueryView.setVisibility(0);
            // Runs only for an empty query, after the views are switched.
            ShowAllLanguagesCoroutineKt.showAllLanguages(activity);
        } else {
            ((LanguageDialogBinding) this.activity.getBinding()).queryResultsView.setVisibility(0);
            ((LanguageDialogBinding) this.activity.getBinding()).emptyQueryView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
