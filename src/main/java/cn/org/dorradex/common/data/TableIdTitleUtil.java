/*
 * Maps a table ID string to its display title, both read from Android string resources. One
 * instance is created lazily with double-checked locking and shared process-wide. getInstance
 * stores an application context on it, which getTableTitle then uses for every lookup. The
 * constructor is private, so getInstance is the only way to obtain the object, and mContext is set
 * before any getTableTitle call.
 */
package cn.org.dorradex.common.data;

import android.content.Context;

import cn.org.dorradex.customer.R;

public class TableIdTitleUtil {


    /**
     * volatile ensures that a thread seeing a non-null instance in the unlocked check also sees
     * the fully built object, which the double-checked locking depends on.
     */
    private static volatile TableIdTitleUtil instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity reachable.
     */
    private Context mContext;

    public static TableIdTitleUtil getInstance(Context context) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized(TableIdTitleUtil.class) {
                if (instance == null) {
                    instance = new TableIdTitleUtil();
                }
            }
        }
        // Set outside the lock on every call, so the shared instance uses the application context
        // of the context from the most recent call, from whichever thread made it.
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    private TableIdTitleUtil(){}

    /**
     * Compares tbNumber with the text of each of the twenty ID resources in turn (b1 to b12, a1 to
     * a7, then c1) and returns the paired title. The first match wins, and every branch reads its
     * resource again on each call.
     */
    public String getTableTitle(String tbNumber){
        // Stays empty when nothing matches, including a null tbNumber, since String.equals(null)
        // is false, so callers get "" rather than null.
        String title = "";

        if(mContext.getString(R.string.table_name_b1_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b1);
        } else if(mContext.getString(R.string.table_name_b2_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b2);
        } else if(mContext.getString(R.string.table_name_b3_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b3);
        } else if(mContext.getString(R.string.table_name_b4_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b4);
        } else if(mContext.getString(R.string.table_name_b5_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b5);
        } else if(mContext.getString(R.string.table_name_b6_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b6);
        } else if(mContext.getString(R.string.table_name_b7_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b7);
        } else if(mContext.getString(R.string.table_name_b8_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b8);
        } else if(mContext.getString(R.string.table_name_b9_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b9);
        } else if(mContext.getString(R.string.table_name_b10_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b10);
        } else if(mContext.getString(R.string.table_name_b11_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b11);
        } else if(mContext.getString(R.string.table_name_b12_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_b12);
        } else if(mContext.getString(R.string.table_name_a1_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a1);
        } else if(mContext.getString(R.string.table_name_a2_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a2);
        } else if(mContext.getString(R.string.table_name_a3_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a3);
        } else if(mContext.getString(R.string.table_name_a4_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a4);
        } else if(mContext.getString(R.string.table_name_a5_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a5);
        } else if(mContext.getString(R.string.table_name_a6_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a6);
        } else if(mContext.getString(R.string.table_name_a7_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_a7);
        } else if(mContext.getString(R.string.table_name_c1_ID).equals(tbNumber)) {
            title = mContext.getString(R.string.table_name_c1);
        }
        return title;
    }
}
