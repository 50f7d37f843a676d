/*
 * Data holder for one app entry. Only name, action, icon and selected have getters; id, idCat,
 * nameCat, url and packageName are written but not read in this class.
 */
package com.dk.mp.core.app;

/** One app of the home grid. The field names are the keys of the login answer's apps (Gson fills it). */
public class App {
	private String id;
	private String name;
	private String idCat;
	private String nameCat;
	private String action;
	private String icon;
	private String url;
	private String packageName;
	/**
	 * View state: AppAdapter shows the item's check mark only while this is true.
	 */
	private boolean selected;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIdCat(String idCat) {
		this.idCat = idCat;
	}

	public void setNameCat(String nameCat) {
		this.nameCat = nameCat;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
