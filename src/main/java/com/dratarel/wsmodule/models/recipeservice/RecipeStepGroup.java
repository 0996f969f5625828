/*
 * Holds a named group of recipe steps. The constructor reads name and collects every "step" entry
 * of the parsed structure into a list, handing each to soap.get as a RecipeStep. For output, index
 * 0 is the name and indices 1 onward map to step.get(index - 1). For example, three steps give a
 * property count of 4, and index 3 returns step.get(2).
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RecipeStepGroup extends a_2 implements Serializable, g {

	public RecipeStepGroup(Object o, ExtendedSoapSerializationEnvelope soap) {
		if (o == null) {
			return;
		}

		o soapob = (o) (a_2) o;

		if (soapob.c("name")) {
			Object name = (Object) soapob.a("name");
			if (name != null && name.getClass().equals(p.class)) {

				p j = (p) name;
				if (j.toString() != null) {
					this.name = j.toString();
				}
			} else if (name != null && name instanceof String) {
				this.name = (String) name;
			}
		}
		// The list is created only when a step entry exists, so a group without steps keeps step
		// null.
		if (soapob.c("step")) {
			int size = soapob.getPropertyCount();
			step = new ArrayList<RecipeStep>();
			// Walks every position, not just the steps. Entries with another name, such as name,
			// or with a null info.h() are skipped, and steps keep their source order.
			for (int i = 0; i < size; i++) {
				n info = new n();
				soapob.a(i, info);
				if (info.h() != null && info.a.equals("step")) {
					RecipeStep j = (RecipeStep) soap.get((a_2) info.h(),
							RecipeStep.class);
					step.add(j);
				}
			}
		}

	}

	public RecipeStepGroup() {
		super();
	}

	public String getName() {
		return name;
	}

	public Object getProperty(int index) {

		if (index == 0) {
			return name;
		}

		if (index >= 1 && index < this.step.size() + 1) {
			return step.get(index - 1);
		}

		return null;
	}

	/**
	 * A null step counts as no steps.
	 */
	public int getPropertyCount() {
		return this.step == null ? 1 : this.step.size() + 1;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getPropertyInfo(int index, Hashtable arg1, n info) {

		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "name";
			info.b = "";
		}

		if (index >= 1 && index <= this.step.size() + 1) {
			info.e = RecipeStep.class;
			info.a = "step";
			info.b = "";
		}

	}

	public ArrayList<RecipeStep> getStep() {
		return step;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProperty(int index, Object value) {
	}

	public void setStep(ArrayList<RecipeStep> step) {
		this.step = step;
	}

	private String name;
	private ArrayList<RecipeStep> step;
}
