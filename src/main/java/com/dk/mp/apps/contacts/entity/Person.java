/*
 * Holds one contact as Gson decodes it from the people reply. The phone list starts empty, so a
 * reply that omits it still gives a list the adapter can join.
 */
package com.dk.mp.apps.contacts.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact: id, name, department and phone numbers.
 */
public class Person {
	private String id;
	private String name;
	private String depid;
	private String depname;
	private List<String> list = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDepid() {
		return depid;
	}

	public String getDepname() {
		return depname;
	}

	public List<String> getList() {
		return list;
	}
}
