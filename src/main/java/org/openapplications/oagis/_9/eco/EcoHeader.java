/*
 * Header type that inherits every accessor of InitialEcoHeader and adds none.
 */
package org.openapplications.oagis._9.eco;

public interface EcoHeader extends InitialEcoHeader {
}
