/*
 * Empty marker type; EventReference uses it as the context an event belongs to.
 */
package omg.org.plm20.informational.model;

import omg.org.plm20.informational.core.PLMObject;

public interface GeneralOrganizationalDataSelect extends PLMObject {
}
