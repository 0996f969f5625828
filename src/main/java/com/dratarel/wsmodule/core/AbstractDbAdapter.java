package com.dratarel.wsmodule.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

abstract class AbstractDbAdapter {

    protected SQLiteDatabase dataBase;

    public abstract void resetData();

    public abstract void createTables();

    /**
     * Opens the database on a background thread and creates the tables
     *
     * @param ctx The context used to open the database
     * @return This database adapter instance, or null if opening failed
     */
    AbstractDbAdapter open(final Context ctx) {

        AbstractDbAdapter result = null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<AbstractDbAdapter> future = executor.submit(new Callable<AbstractDbAdapter>() {
            @Override
            public AbstractDbAdapter call() throws Exception {
                dataBase = SQLiteDatabaseHelper.getDatabase(ctx);
                createTables();
                return AbstractDbAdapter.this;
            }
        });
        executor.shutdown();

        try {
            result =  future.get();
        } catch (InterruptedException | ExecutionException e) {
            // opening failed, null is returned
        }
        return result;
    }

}
