/*
 * Declares the Dagger component's entry points: the inject methods fill the fields of a
 * GameApplication, a BaseActivity or an arbitrary Object, and the getters hand out AsyncService,
 * StaticDataCreator and FirebaseService.
 */
package ch.zenreren.puzzle.dependency;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.view.BaseActivity;

import dagger.android.AndroidInjector;

public interface ApplicationComponent
        extends AndroidInjector<Object> {
    void inject(GameApplication application);

    void inject(BaseActivity baseActivity);

    void inject(Object object);

    AsyncService getAsyncService();

    StaticDataCreator getStaticDataCreator();

    FirebaseService getFirebaseService();
}
