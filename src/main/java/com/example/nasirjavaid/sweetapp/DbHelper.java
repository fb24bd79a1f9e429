/*
 * Keeps a prebuilt SQLite file, sweetDB.db, which ships in the app's assets, and reads recipes
 * from its sweetTable. createDatabase copies the asset into the app's databases folder when no
 * openable file is there, so it must run before any query. The constructor sets the static
 * DB_PATH, which checkDatabase, openDatbase and copyDatabase all rely on. The query methods map
 * rows by column name into MyModel or FavModel, and two update methods set or clear the Fav flag.
 * onCreate and onUpgrade do nothing, so every table comes from the copied file.
 */
package com.example.nasirjavaid.sweetapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {


    //path of database
    private static String DB_PATH= "";
    private static String DB_NAME="sweetDB.db";
    private SQLiteDatabase mDatabase;
    private Context mContext=null;

    public DbHelper(Context context) {
        // Version 4 is passed, but with onCreate and onUpgrade empty no schema is created or
        // migrated here.
        super(context, DB_NAME, null, 4);

        // From API 17 on, the folder is derived from the application's data directory; older
        // devices build the fixed /data/data/<package>/databases/ path instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DB_PATH= context.getApplicationInfo().dataDir+"/databases/";
        }else
        {
            DB_PATH= "/data/data/"+context.getPackageName()+"/databases/";
        }
        mContext=context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Closes both the database managed by the helper and the separate handle that openDatbase
     * stored in mDatabase.
     */
    @Override
    public synchronized void close() {
        super.close();
        if(mDatabase !=null){
            mDatabase.close();
        }
    }

    /**
     * Returns true only if the file at DB_PATH+DB_NAME opens read-write. Any exception, such as a
     * missing file, is swallowed and leaves tempDB null, which yields false, and a handle that
     * does open is closed at once.
     */
    private boolean checkDatabase(){
        SQLiteDatabase tempDB =null;
        try{
            String path=DB_PATH+DB_NAME;
            tempDB=SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e)
        {

        }
        if(tempDB!=null){
            tempDB.close();
        }
        return tempDB!=null;
    }


    /**
     * Keeps a read-write handle in mDatabase that close() later releases; it throws if the file
     * cannot be opened.
     */
    public void openDatbase(){
        String path = DB_PATH +DB_NAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }


    /**
     * When the check fails, getReadableDatabase lets the helper create the database file and its
     * folder. close then releases that file before copyDatabase writes the asset bytes over the
     * same path.
     */
    public void createDatabase(){
        boolean check= checkDatabase();
        if(check){

        } else {
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();
            } catch (Exception e)
            {

            }

        }
    }


    /**
     * Streams the asset in 2024-byte chunks until read returns -1. For example, a 5000-byte asset
     * is written as 2024, 2024 and 952 bytes. An IOException is printed and not rethrown, so
     * createDatabase cannot tell that the copy failed.
     */
    public void copyDatabase(){


        try{
            InputStream mInput = mContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH + DB_NAME;
            OutputStream mOutput=new FileOutputStream(outFileName);
            byte[] buffer= new byte[2024];
            int size;
            while ((size=mInput.read(buffer))>0){
                mOutput.write(buffer, 0, size);
            }
            mOutput.flush();
            mOutput.close();
            mInput.close();


        }catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Maps every row of sweetTable into a MyModel; if any exception occurs mid-read, the rows
     * collected so far are returned.
     */
    public List<MyModel> getAllRecipies(){
        List<MyModel> mList=new ArrayList<>();
        SQLiteDatabase mDb=getWritableDatabase();

        try{String QUERY ="SELECT * FROM sweetTable";
            Cursor mCursor=mDb.rawQuery(QUERY, null);
            // Returns null only for a null cursor, and the empty list for an empty table.
            if(mCursor==null){
                return null;
            }
            if (!mCursor.moveToFirst()) {
                mCursor.close();
                return mList;
            }
            do{
                mList.add(new MyModel(mCursor.getInt(mCursor.getColumnIndex("id")),
                        mCursor.getString(mCursor.getColumnIndex("Name")),
                        mCursor.getString(mCursor.getColumnIndex("Ingredients")),
                        mCursor.getString(mCursor.getColumnIndex("Method")),
                        mCursor.getBlob(mCursor.getColumnIndex("Images")),
                        mCursor.getString(mCursor.getColumnIndex("CookTime"))


                ));
            }
            while (mCursor.moveToNext());
            mCursor.close();
        }catch (Exception e){

        }
        return mList;
    }

    /**
     * Selects the row whose id matches. If no row exists, moveToFirst leaves the cursor before the
     * first row, the first getInt throws, and the catch returns null; a null cursor also ends in
     * null.
     */
    public MyModel getRecipi(int id){
        try{

            MyModel model=new MyModel();
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor mCursor=db.query("sweetTable", new String[]{"Name", "Ingredients", "Method", "Images", "CookTime", "id"}, "id=?", new String[]{String.valueOf(id)}, null, null, null, null);
            if(mCursor!=null)
                mCursor.moveToFirst();
            int id1 = mCursor.getInt(mCursor.getColumnIndex("id"));
            String name = mCursor.getString(mCursor.getColumnIndex("Name"));
            String ingredients = mCursor.getString(mCursor.getColumnIndex("Ingredients"));
            String method = mCursor.getString(mCursor.getColumnIndex("Method"));
            byte[] image = mCursor.getBlob(mCursor.getColumnIndex("Images"));
            String cooktime = mCursor.getString(mCursor.getColumnIndex("CookTime"));
            mCursor.close();

            model.setId(id1);
            model.setName(name);
            model.setIngredients(ingredients);
            model.setMethod(method);
            model.setImage(image);
            model.setCooktime(cooktime);

            return model;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Works like getAllRecipies but keeps only rows with Fav = 1 and also copies the Fav value
     * into each FavModel.
     */
    public List<FavModel> getAllFav() {
        List<FavModel> mList = new ArrayList<>();
        SQLiteDatabase mDb = getWritableDatabase();
        try {
            String QUERY = "SELECT * FROM sweetTable  WHERE Fav = 1";
            Cursor mCursor = mDb.rawQuery(QUERY, null);
            if (mCursor == null) {
                return null;
            }
            if (!mCursor.moveToFirst()) {
                mCursor.close();
                return mList;
            }
            do {
                mList.add(new FavModel(mCursor.getInt(mCursor.getColumnIndex("id")),
                        mCursor.getString(mCursor.getColumnIndex("Name")),
                        mCursor.getString(mCursor.getColumnIndex("Ingredients")),
                        mCursor.getString(mCursor.getColumnIndex("Method")),
                        mCursor.getBlob(mCursor.getColumnIndex("Images")),
                        mCursor.getString(mCursor.getColumnIndex("CookTime")),
                        mCursor.getInt(mCursor.getColumnIndex("Fav"))
                ));
            }
            while (mCursor.moveToNext());
            mCursor.close();
        } catch (Exception e) {
        }
        return mList;
    }

    /**
     * Sets Fav to 1 on the row with this id and returns the id passed in, whether or not any row
     * matched.
     */
    public int favrecipe(int favid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Fav", 1);
        db.update("sweetTable", cv, "id = ?", new String[]{String.valueOf(favid)});
        db.close();
        return favid;
    }

    /**
     * Sets Fav to 0 on the matching row, so the recipe drops out of getAllFav, and returns the
     * given id unchanged.
     */
    public int NonFavrecipe(int favid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Fav", 0);
        db.update("sweetTable", cv, "id = ?", new String[]{String.valueOf(favid)});
        db.close();
        return favid;
    }

    /**
     * Same lookup as getRecipi but fills a FavModel; Fav is not selected, so the result keeps the
     * default 0.
     */
    public FavModel getFavouriteRecipeid(int id){
        try{

            FavModel model=new FavModel();
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor mCursor=db.query("sweetTable", new String[]{"Name", "Ingredients", "Method", "Images", "CookTime", "id"}, "id=?", new String[]{String.valueOf(id)}, null, null, null, null);
            if(mCursor!=null)
                mCursor.moveToFirst();
            int id1 = mCursor.getInt(mCursor.getColumnIndex("id"));
            String name = mCursor.getString(mCursor.getColumnIndex("Name"));
            String ingredients = mCursor.getString(mCursor.getColumnIndex("Ingredients"));
            String method = mCursor.getString(mCursor.getColumnIndex("Method"));
            byte[] image = mCursor.getBlob(mCursor.getColumnIndex("Images"));
            String cooktime = mCursor.getString(mCursor.getColumnIndex("CookTime"));
            mCursor.close();

            model.setId(id1);
            model.setName(name);
            model.setIngredients(ingredients);
            model.setMethod(method);
            model.setImage(image);
            model.setCooktime(cooktime);

            return model;
        } catch (Exception e) {
            return null;
        }

    }

}
