/*
 * Does the process server's part for one service call: defines the module's schemas, loads the
 * request message from an XML file, creates the component of the operation, calls it and prints
 * the answer, or the fault, as XML. Exits with 1 for a fault.
 * Usage: RunService <operation> <request.xml>
 */
import com.ibm.websphere.icp.plm.extract.ExtractEntitiesFromPlmContainerImpl;
import com.ibm.websphere.icp.plm.validate.ValidateEcmContainerImpl;
import com.ibm.websphere.icp.plm.validate.ValidatePlmContainerImpl;
import com.ibm.websphere.icp.plm.xfm.MapEcmContainerToPLMContainerImpl;
import com.ibm.websphere.icp.plm.xfm.MapEcoContainerToPLMContainerImpl;
import com.ibm.websphere.icp.plm.xfm.MapEcrContainerToPLMContainerImpl;
import com.ibm.websphere.icp.plm.xfm.MapPLMContainerToEcmContainerImpl;
import com.ibm.websphere.icp.plm.xfm.MapPLMContainerToEcoContainerImpl;
import com.ibm.websphere.icp.plm.xfm.MapPLMContainerToEcrContainerImpl;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;

import java.io.FileInputStream;

/**
 * The exit status tells an answer (0) from a fault (1). Any other exception, an unknown operation
 * included, leaves main uncaught.
 */
public class RunService {

	public static void main(String[] args) throws Exception {
		// the server defines the module's schemas when the module starts
		DataFactory factory = DataFactory.INSTANCE;
		// The request is the root object of the document in args[1]; args[0] names the operation.
		DataObject request = XMLHelper.INSTANCE.load(new FileInputStream(args[1])).getRootObject();
		DataObject answer;
		int status = 0;
		try {
			// Only ServiceBusinessException is turned into printed output.
			answer = call(args[0], request);
		} catch (ServiceBusinessException e) {
			// The fault's data object is printed the same way as a normal answer.
			answer = (DataObject) e.getData();
			status = 1;
		}
		// The root element takes the answer type's namespace URI and name.
		XMLHelper.INSTANCE.save(answer, answer.getType().getURI(), answer.getType().getName(), System.out);
		System.out.println();
		System.exit(status);
	}

	/**
	 * Each call creates a new component and calls it once.
	 */
	private static DataObject call(String operation, DataObject request) {
		switch (operation) {
		case "validatePlmContainer": return new ValidatePlmContainerImpl().validatePlmContainer(request);
		case "validateEcmContainer": return new ValidateEcmContainerImpl().validateEcmContainer(request);
		case "extractEntitiesFromPlmContainer": return new ExtractEntitiesFromPlmContainerImpl().extractEntitiesFromPlmContainer(request);
		case "mapEcrContainerToPLMContainer": return new MapEcrContainerToPLMContainerImpl().mapEcrContainerToPLMContainer(request);
		case "mapEcoContainerToPLMContainer": return new MapEcoContainerToPLMContainerImpl().mapEcoContainerToPLMContainer(request);
		case "mapEcmContainerToPLMContainer": return new MapEcmContainerToPLMContainerImpl().mapEcmContainerToPLMContainer(request);
		case "mapPLMContainerToEcrContainer": return new MapPLMContainerToEcrContainerImpl().mapPLMContainerToEcrContainer(request);
		case "mapPLMContainerToEcmContainer": return new MapPLMContainerToEcmContainerImpl().mapPLMContainerToEcmContainer(request);
		case "mapPLMContainerToEcoContainer": return new MapPLMContainerToEcoContainerImpl().mapPLMContainerToEcoContainer(request);
		default: throw new IllegalArgumentException("unknown operation " + operation);
		}
	}
}
