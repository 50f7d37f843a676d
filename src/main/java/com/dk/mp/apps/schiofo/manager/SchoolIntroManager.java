/*
 * Looks up departments through IntroDBHelper, passing the search name on unchanged and returning
 * whatever list the helper gives.
 */
package com.dk.mp.apps.schiofo.manager;

import android.content.Context;

import com.dk.mp.apps.schiofo.db.IntroDBHelper;
import com.dk.mp.apps.schiofo.entity.Depart;

import java.util.List;

public class SchoolIntroManager {
	public static List<Depart> queryDepartList(Context context, String searchName) {
		IntroDBHelper introDBHelper = new IntroDBHelper(context);
		return introDBHelper.getDepartList(searchName);
	}
}
