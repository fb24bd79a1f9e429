/*
 * Decides whether an ad may be shown, using one static counter that every instance shares.
 * Starting from 2, successive calls return true, false, true, false, false, and the counter's
 * reset from 6 to 1 makes that five-call pattern repeat.
 */
package com.example.nasirjavaid.sweetapp;

public class AdPermission {
    //add counter
    private static int ad_counter=2;

    public boolean ad_getPermission(){
        boolean permission = false;

        if(ad_counter%2 == 0){
            ad_counter++;
            permission = true;
        }
        else if (ad_counter%2 !=0){
            ad_counter++;
        }
        if(ad_counter==6){
                     ad_counter=1;                    }

        return permission;
    }
}
