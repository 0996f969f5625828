package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class PrintParametersType {

	/**
	 * Required by default, so at least one output element must be present when reading.
	 */
	@ElementList(inline = true , name = "output")
	protected List<OutputType> outputs;

	/**
	 * Gets the value of the output property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getOutputs().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OutputType }
	 * 
	 * 
	 */
	public List<OutputType> getOutputs() {
		// Creates the list on first access, so this getter never returns null and additions
		// through it are kept.
		if (outputs == null) {
			outputs = new ArrayList<OutputType>();
		}
		return outputs;
	}

	public void setOutputs(List<OutputType> value) {
		this.outputs = value;
	}
}
