/*
 * Names a location and lists external file ids and locations as an untyped List.
 */
package omg.org.plm20.informational.model;

import java.util.List;
import omg.org.plm20.informational.core.PLMObject;

public interface DocumentLocationProperty extends PLMObject {
	String getLocationName();

	void setLocationName(String value);

	List getExternalFileIdAndLocation();
}
