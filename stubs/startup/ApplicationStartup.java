// Stand-in for Firebase's direct executor (FirebaseExecutors.directExecutor()): runs each task on the calling thread.
package startup;

import java.util.concurrent.Executor;

public enum ApplicationStartup implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
