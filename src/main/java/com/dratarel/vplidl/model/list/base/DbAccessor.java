package com.dratarel.vplidl.model.list.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 *
 * This class provides access to the database to child classes.
 * Subclasses are required to implement the database table creation method {@link #createSchema()}
 * and the initialization point {@link #onDatabaseOpened()}.
 *
 */
public abstract class DbAccessor
{
    /**
     * The database to be accessed
     */
    protected SQLiteDatabase db;

    /**
     * Called after database has been opened. Use this method as a initialization point of your operation.
     * Please be aware as code in this method will be called from other thread then UI.
     */
    public abstract void onDatabaseOpened();

    /**
     * Create schema of target database. Required methods of database should be executed in this method.
     */
    public abstract void createSchema();

    /**
     * Opens the database using {@link DatabaseHelper} on a background thread.
     * Callback method {@link #onDatabaseOpened()} will be called when the database is opened.
     * Blocks until the process completes.
     *
     * @return this accessor, or null if opening failed
     */
    public DbAccessor open(final Context context)
    {
        // The callable runs on a new worker thread. It assigns database first so that
        // onDatabaseOpened, which runs on the same worker thread, can already use it.
        Callable<DbAccessor> openDb = new Callable<DbAccessor>()
        {
            @Override
            public DbAccessor call() throws Exception
            {
                db = DatabaseHelper.getDatabase(context);
                onDatabaseOpened();
                return DbAccessor.this;
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<DbAccessor> future = executor.submit(openDb);
        executor.shutdown();

        try
        {
            // The calling thread waits here until both the open and onDatabaseOpened have
            // finished. Calling open from the UI thread therefore blocks it for the whole open.
            return future.get();
        } catch (InterruptedException e)
        {
           // An interrupt while waiting, or any exception thrown by getDatabase or
           // onDatabaseOpened (wrapped in ExecutionException), ends in null rather than a thrown
           // exception. Callers must check the result.
           return null;
        } catch (ExecutionException e)
        {
            return null;
        }
    }

    /**
     * Inject existing database to accessor.
     *
     * @param database database to be injected
     */
    public void setDatabase(SQLiteDatabase database)
    {
        // Injecting a database this way does not call onDatabaseOpened.
        this.db = database;
    }
}
