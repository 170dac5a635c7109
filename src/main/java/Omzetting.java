import java.util.ArrayList;

class Omzetting {
	
		
	/**
	 * Copies the references in order. An empty array gives an empty list.
	 */
	public static ArrayList toList(Punt[] parameterlijst) {
	
		//converteer de parameterlijst naar een lijst
		ArrayList lijst=new ArrayList();
		
		for(int i=0;i<parameterlijst.length;i++) 
			lijst.add(parameterlijst[i]);
		
		return lijst;	
	}

}
