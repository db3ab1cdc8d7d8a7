package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import java.util.LinkedList;
import java.util.List;

public class FilterRegistry {

	/**
	 * This list is static, so every registry instance appends to this one shared list.
	 */
	public static List names = new LinkedList();
	public List entries = new LinkedList();
	
	public void register(String name, FilterEntry filter) {
		names.add(name);
		entries.add(filter);
	}
}
