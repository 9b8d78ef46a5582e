package com.ibm.websphere.icp.plm;

import commonj.sdo.Property;
import commonj.sdo.helper.XSDHelper;

/**
 * Describes one feature of a wrapper class, derived from the SDO property that holds it.
 * A reference names its target interface in the schema with an appinfo of source "ref";
 * a required feature carries an appinfo of source "required".
 */
public class FeatureInfo {

	public enum Kind { VALUE, CONTAINMENT, REFERENCE, REFERENCES, SELECT }

	/**
	 * The empty first entry stands for the interface package passed in. Packages are tried in this
	 * order, and the first class found wins.
	 */
	private static final String[] PACKAGES = { "", "org.openapplications.oagis._9.ecm.", "omg.org.plm20.informational.model.", "omg.org.plm20.informational.core." };

	private final Property property;
	private final String name;
	private final Kind kind;
	private final boolean required;
	private final Class<?> targetType;

	FeatureInfo(Property property, String interfacePackage) {
		this.property = property;
		String sdoName = property.getName();
		StringBuilder sb = new StringBuilder();
		// Underscore parts are joined in camel case, e.g. Status_name gives statusName. An empty
		// part, as from "__" or a leading "_", makes charAt throw.
		for (String part : sdoName.split("_")) {
			sb.append(sb.length() == 0 ? Character.toLowerCase(part.charAt(0)) : Character.toUpperCase(part.charAt(0))).append(part.substring(1));
		}
		this.name = sb.toString();
		String ref = appinfo(property, "ref");
		this.required = appinfo(property, "required") != null;
		// No ref means a value or containment. A ref on a containment means a select list.
		// Otherwise a List instance class means IDREFS, and anything else an IDREF.
		if (ref == null) {
			this.kind = property.isContainment() ? Kind.CONTAINMENT : Kind.VALUE;
		} else if (property.isContainment()) {
			this.kind = Kind.SELECT;
		} else {
			this.kind = property.getType().getInstanceClass() == java.util.List.class ? Kind.REFERENCES : Kind.REFERENCE;
		}
		Class<?> target = null;
		// The target stays null for non-references and for a ref that names no class in any
		// package.
		for (int i = 0; ref != null && target == null && i < PACKAGES.length; i++) {
			try {
				target = Class.forName((i == 0 ? interfacePackage + "." : PACKAGES[i]) + ref);
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		this.targetType = target;
	}

	private static String appinfo(Property property, String source) {
		String info = XSDHelper.INSTANCE.getAppinfo(property, source);
		// Tags are stripped and the text trimmed. For "required", only the presence of the appinfo
		// counts, even if it is empty.
		return info == null ? null : info.replaceAll("<[^>]*>", "").trim();
	}

	/** the Java property name, e.g. isAppliedTo for the SDO property isAppliedTo, statusName for Status_name */
	public String getName() {
		return name;
	}

	public Property getProperty() {
		return property;
	}

	public Kind getKind() {
		return kind;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isReference() {
		return kind == Kind.REFERENCE || kind == Kind.REFERENCES || kind == Kind.SELECT;
	}

	/** the interface that the objects a reference names must implement */
	public Class<?> getTargetType() {
		return targetType;
	}
}
