package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import com.dortavo.myselfiecameraphotoeffect.filter.FilterType;

import java.util.LinkedList;
import java.util.List;

public class FilterRegistry {

	/**
	 * Both lists are static, so every registry instance appends to the same shared pair and each
	 * name stays at the index of its entry.
	 */
	public static List<String> names = new LinkedList<>();
	public static List<FilterType> entries = new LinkedList<>();
	
	public void register(String name, FilterType filter) {
		names.add(name);
		entries.add(filter);
	}
}
