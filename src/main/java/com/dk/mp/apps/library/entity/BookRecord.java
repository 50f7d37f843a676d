package com.dk.mp.apps.library.entity;

/**
 * A book, borrowed or found by a search. The field names are the JSON keys of apps/tsg/*; a found
 * book has no borrowTime or returnTime.
 */
public class BookRecord {
	private String name;
	private String author;
	private String borrowTime;
	private String returnTime;

	public String getName() {
		return name;
	}

	public String getAuthor() {
		return author;
	}

	public String getBorrowTime() {
		return borrowTime;
	}

	public String getReturnTime() {
		return returnTime;
	}
}
