package com.ibm.websphere.icp.plm.xfm.mapping.util;

import com.ibm.websphere.icp.plm.FeatureInfo;
import com.ibm.websphere.icp.plm.GeneratedWrapperClass;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import omg.org.plm20.informational.model.TranslatableString;
import omg.org.plm20.informational.model.impl.TranslatableStringImpl;

/**
 * VDA specific utility class
 */

public class MapUtil {	
		
	/**
	 * Looks up the feature with the given name in the class info of the wrapper.
	 * @param gwc
	 * @param featureName
	 * @return FeatureInfo, or null if no feature has that name
	 */
	public static FeatureInfo getFeature(GeneratedWrapperClass gwc, String featureName) {
		FeatureInfo fi = null; 
		// Features are searched in list order; the first one whose name matches wins.
		List<FeatureInfo> fis = gwc._getClassInfo().getFeatures(); 		
		boolean found = false;
		
		for (Iterator iterator = fis.iterator(); !found && fis != null && iterator.hasNext(); ) { 				
			fi = (FeatureInfo)iterator.next();		 	 		
			found = fi.getName().equals(featureName);
		}
		
		// When nothing matches, fi still holds the last feature visited, so the found flag is what
		// makes the result null.
		return (found ? fi : null);	
	}	
	
	/**
	 * TODO - Need to figure out how to incorporate language information 
	 * @return Translatable String
	 */
	public static TranslatableString getNewTranslatableString(String strValue) {
		
		TranslatableString ts = new TranslatableStringImpl();
		ts.setValue(strValue);
		//TODO - set language code/identifier
		return ts;		
	}
	
	/**
	 * Splits an IDREFS string at spaces, commas and square brackets.
	 * @param idrefsString
	 * @return the ids, or null if there are none
	 */
	public static String[] parseIDREFSString(String idrefsString) {
		String[] uids = null;		
		if(idrefsString != null) {
			// For example, "[a, b c]" gives {"a", "b", "c"}; runs of delimiters produce no empty
			// ids.
			StringTokenizer st = new StringTokenizer(idrefsString, " ,[]");
			// An empty or delimiter-only string returns null, not an empty array.
			if(st.countTokens() > 0) {
				// countTokens is read before any nextToken call, so it equals the number of ids
				// the loop fills.
				uids = new String[st.countTokens()];
				int i = 0;
				while(st.hasMoreTokens()) {
					uids[i] = st.nextToken();
					i++;
				}
			}
		}
		return uids;			
	}	
}
