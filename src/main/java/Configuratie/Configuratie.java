/*
 * Loads drawing settings from an XML file into fields and writes them back into the same file. The
 * settings cover the canvas background colour and scale, grid visibility and snapping, which info
 * panels show, and curve and control-point thickness and colours. The constructor reads the file
 * once; after that, getters and setters work only on the fields, and nothing reaches disk until
 * schrijfConfiguratieBestand is called. Writing re-parses the current file and overwrites only the
 * values of elements and attributes already present, so the file's layout must match what the
 * reader expects. Colours pass through verwerkKleurNode and updateKleurNode as R, G and B child
 * elements.
 */
package Configuratie;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
* De klasse Configuratie voorziet de opslag en het beheer van de gewenste 
* instellingen in applicaties zoals 'GGKrommen'.
* Methoden kunnen werden gebruikt om de instellingen aan te passen alsook 
* na te gaan hoe sommige eigenschappen werden ingesteld.<br>
* De interface IConfiguratie bepaalt welke methoden zeker moeten worden 
* geïmplementeerd.
* De interface IConfiguratie wordt uitgebreid met een aantal methoden om
* de attributen te wijzigen.
*/

public class Configuratie extends ConfiguratieFabriek{

  //2 attributen voor tekenveld
  
  private Color achtergrondkleurTekenveld;
  /**
   * Read from a decimal string, so "1.5" is accepted; written back as e.g. "2.0".
   */
  private double schaalTekenveld; 
  //indien voor elke x,y dezelfde is

  //2 attributen voor grid in tekenveld
  private boolean toonGrid;
  /**
   * Like the other booleans, this stays false when its attribute is absent from the file, since
   * leesConfiguratieBestand only assigns values it finds.
   */
  private boolean snapToGrid;
  
  //attributen voor welke info er getoond wordt
  private boolean toonBasisfuncties, toonKnopenvector;
  
  //2 Attributen voor krommen
  private int dikteKromme;
  /**
   * Colour fields stay null if their element is missing; a null colour makes
   * schrijfConfiguratieBestand throw when the matching element exists, because updateKleurNode
   * calls getRed on it.
   */
  private Color kleurKromme;
  
  //attributen voor controlepunten
  private int dikteControlepunt;
  private Color standaardkleurControlepunt,
    geselecteerdekleurControlepunt,
    kleurEindpunt;
  
  
  /**
   * Relative path, resolved by java.io.File against the process working directory, not the
   * classpath; reading and writing both use it, so the program must run from the directory that
   * holds the Configuratie folder.
   */
  private final String CONFIGURATIEBESTAND = 
    "Configuratie/configuratie.xml";
  
  //constanten voor verwijzing naar xml-entiteiten
  //paneel-nodes
  private final String PANELEN = "panelen";
  private final String KROMME = "kromme";
  private final String CONTROLEPUNTEN = "controlepunten";
  private final String TEKENVELD = "tekenveld";
  private final String ACHTERGRONDKLEUR = "achtergrondkleur";
  private final String SCHAAL = "schaal";
  private final String GRID = "grid";
  private final String ZICHTBAAR = "zichtbaar";
  private final String SNAP_TO_GRID = "snap-to-grid";
  private final String BASISFUNCTIES = "basisfuncties";
  private final String KNOPENVECTOR = "knopenvector";
  //kromme en controlepunten node
  private final String LIJNDIKTE = "lijndikte";
  private final String KLEUR = "kleur";
  private final String PUNTDIKTE = "puntdikte";
  private final String STANDAARDKLEUR = "standaardkleur";
  private final String GESELECTEERDEKLEUR = "geselecteerdekleur";
  private final String EINDPUNTENKLEUR = "eindpuntenkleur";
  //kleur- nodes
  private final String R = "R";
  private final String G = "G";
  private final String B = "B";

  /**
	* Public, parameterloze default constructor.
	*/
  public Configuratie() throws Exception {
    // Must stay public and parameterless: ConfiguratieFabriek.geefInstantie builds the single
    // instance by reflection through this constructor, and any parse or number error raised here
    // propagates out of it, so no instance is stored.
    leesConfiguratieBestand();
  }
  
  /**
	* Deze methode leest het configuratiebestand in en vult alle attributen.
	* 
	* @throws ParserConfigurationException parserconfiguratiefout
	* @throws SAXParseException xmlparserfout
	* @throws SAXException algemene xmlparserfout
	* @throws NumberFormatException indien getal niet kan omgezet worden
	* @throws IOException indien io problemen zijn bij het configuratiebestand
	*
	*/

  private void leesConfiguratieBestand() 
    throws ParserConfigurationException,
           SAXParseException,
           SAXException,
           NumberFormatException,
           IOException {
    
    DocumentBuilderFactory factory=
      DocumentBuilderFactory.newInstance();
    //geen externe entiteiten laden
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    DocumentBuilder builder=
      factory.newDocumentBuilder();
    Document document=builder.parse(
      new File(CONFIGURATIEBESTAND));
    
    Element xmlRootElement=document.getDocumentElement();
    //xmlRootElement BEVAT 3 CHILDS: <panelen>, <kromme> en <controlepunten>


    NodeList paneelNodeChilds=null,
             krommeNodeChilds=null,
             controlepuntenNodeChilds=null;
    //overloop de rootelementen
    for(int i=0;i<xmlRootElement.getChildNodes().getLength();i++){
      // Every child is visited, including whitespace text nodes, whose names such as "#text" match
      // none of the three tags and are skipped; if a tag occurs twice, the later one wins.
      Node rootElementPointer=xmlRootElement.getChildNodes().item(i);
      //nagaan welke nodename dit is
      if(rootElementPointer.getNodeName().equals(PANELEN)){
        paneelNodeChilds=rootElementPointer.getChildNodes();
      }
      else if(rootElementPointer.getNodeName().equals(KROMME)){
        krommeNodeChilds=rootElementPointer.getChildNodes();
      }
      else if(rootElementPointer.getNodeName().equals(CONTROLEPUNTEN)){
        controlepuntenNodeChilds=rootElementPointer.getChildNodes();
      }
    }

    // If the root has no <panelen>, <kromme> or <controlepunten> child, the matching list is still
    // null here and its loop below throws NullPointerException.
    Node tempNode,temp2Node;
    NodeList temp2NodeList;
    NamedNodeMap attributenLijst=null;
    Node attribuutNode=null;

    
    //overloop te lezen kind-elementen van paneel-node
    for(int i=0;i<paneelNodeChilds.getLength();i++){
      tempNode=paneelNodeChilds.item(i);
      
      // Children are matched by name, not position, so their order inside <panelen> does not
      // matter and unknown elements are ignored.
      if(tempNode.getNodeName().equals(TEKENVELD)){
        
        temp2NodeList = tempNode.getChildNodes();//bevat node van achtergrondkleur, ...
        //overloop childs van tekenveld
        for(int j=0;j<temp2NodeList.getLength();j++){
          temp2Node=temp2NodeList.item(j);

          if(temp2Node.getNodeName().equals(ACHTERGRONDKLEUR)){
            this.achtergrondkleurTekenveld=verwerkKleurNode(temp2Node);
          }
          else if(temp2Node.getNodeName().equals(SCHAAL)){
            try{
              // Needs a text child, since an empty <schaal/> gives null from getFirstChild; a
              // non-numeric value aborts the whole read, and so the constructor, unlike colour
              // components, which fall back to 0.
              this.schaalTekenveld=Double.parseDouble(temp2Node.getFirstChild().getNodeValue());
            }catch(NumberFormatException e2){
              throw e2;
            }
          }
          else if(temp2Node.getNodeName().equals(GRID)){
            // Grid settings are attributes, e.g. <grid zichtbaar="true" snap-to-grid="false"/>,
            // found by scanning the attribute map by name, so their order is free.
            attributenLijst = temp2Node.getAttributes();
            for(int k=0;k<attributenLijst.getLength();k++){
              attribuutNode = attributenLijst.item(k);
              if(attribuutNode.getNodeName().equals(ZICHTBAAR)){
                this.toonGrid = geefBooleanWaarde(attribuutNode);
              }
              else if(attribuutNode.getNodeName().equals(SNAP_TO_GRID)){
                this.snapToGrid = geefBooleanWaarde(attribuutNode);
              }
            }
          }
        }
      }
      else if(tempNode.getNodeName().equals(BASISFUNCTIES)){
        // <basisfuncties> and <knopenvector> carry only a zichtbaar attribute; any other attribute
        // on them is ignored.
        attributenLijst = tempNode.getAttributes();
        for(int j=0;j<attributenLijst.getLength();j++){
          attribuutNode = attributenLijst.item(j);
          if(attribuutNode.getNodeName().equals(ZICHTBAAR)){
            this.toonBasisfuncties = geefBooleanWaarde(attribuutNode);
          }
        }
      }
      else if(tempNode.getNodeName().equals(KNOPENVECTOR)){
        attributenLijst = tempNode.getAttributes();
        for(int j=0;j<attributenLijst.getLength();j++){
          attribuutNode = attributenLijst.item(j);
          if(attribuutNode.getNodeName().equals(ZICHTBAAR)){
            this.toonKnopenvector = geefBooleanWaarde(attribuutNode);
          }
        }
      }
    }
    
    //overloop te lezen kind-elementen van kromme-node
    for(int i=0;i<krommeNodeChilds.getLength();i++){
      tempNode = krommeNodeChilds.item(i);
      if(tempNode.getNodeName().equals(LIJNDIKTE)){
        try{
          // The catch rethrows unchanged, so a value such as "2px" or " 2" (Integer.parseInt
          // rejects surrounding spaces) ends the read with NumberFormatException.
          this.dikteKromme = Integer.parseInt(tempNode.getFirstChild().getNodeValue());
        }catch(NumberFormatException e2){
          throw e2;
        }
      }
      else if(tempNode.getNodeName().equals(KLEUR)){
        this.kleurKromme = verwerkKleurNode(tempNode);
      }
    }
    
    //overloop te lezen kind-elementen van controlepunten-node
    for(int i=0;i<controlepuntenNodeChilds.getLength();i++){
      tempNode = controlepuntenNodeChilds.item(i);
      if(tempNode.getNodeName().equals(PUNTDIKTE)){
        try{
          this.dikteControlepunt = Integer.parseInt(tempNode.getFirstChild().getNodeValue());
        }catch(NumberFormatException e2){
          throw e2;
        }
      }
      else if(tempNode.getNodeName().equals(STANDAARDKLEUR)){
        this.standaardkleurControlepunt = verwerkKleurNode(tempNode);
      }
      else if(tempNode.getNodeName().equals(GESELECTEERDEKLEUR)){
        this.geselecteerdekleurControlepunt = verwerkKleurNode(tempNode);
      }
      else if(tempNode.getNodeName().equals(EINDPUNTENKLEUR)){
        this.kleurEindpunt = verwerkKleurNode(tempNode);
      }
    }
  }

  /**
	* Deze methode schrijft alle attributen plaats tot het configuratiebestand.
	* Voor elk attribuut wordt het overeenkomstige element opgezocht in het XML-
	* bestand, waarna de XML-node wordt aangepast.
	*
	* @throws Exception alle mogelijke fouten die kunnen optreden worden hier 
	* door de klasse Exception gevangen.
	*/
  
  public void schrijfConfiguratieBestand() throws Exception {
    DocumentBuilderFactory factory=
      DocumentBuilderFactory.newInstance();
    //geen externe entiteiten laden
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    DocumentBuilder builder=
      factory.newDocumentBuilder();
    
    // Parsing the existing file instead of building a new document keeps every element, attribute
    // and comment not touched below; a setting whose element is absent from the file is therefore
    // not saved.
    Document document=builder.parse(new File(CONFIGURATIEBESTAND));
    //uitgebreide structuur blijft bewaard
    
    Element xmlRootElement=document.getDocumentElement();
    //xmlRootElement BEVAT 3 CHILDS: <panelen>, <kromme> en <controlepunten>
    
    
    NodeList paneelNodeChilds=null,
             krommeNodeChilds=null,
             controlepuntenNodeChilds=null;
    //overloop de rootelementen
    for(int i=0;i<xmlRootElement.getChildNodes().getLength();i++){
      Node rootElementPointer=xmlRootElement.getChildNodes().item(i);
      //nagaan welke nodename dit is
      if(rootElementPointer.getNodeName().equals(PANELEN)){
        paneelNodeChilds=rootElementPointer.getChildNodes();
      }
      else if(rootElementPointer.getNodeName().equals(KROMME)){
        krommeNodeChilds=rootElementPointer.getChildNodes();
      }
      else if(rootElementPointer.getNodeName().equals(CONTROLEPUNTEN)){
        controlepuntenNodeChilds=rootElementPointer.getChildNodes();
      }
    }
    
    Node tempNode,temp2Node;
    NodeList temp2NodeList;
    NamedNodeMap attributenLijst=null;
    Node attribuutNode=null;
    
    //overloop te lezen kind-elementen van paneel-node
    for(int i=0;i<paneelNodeChilds.getLength();i++){
      //nagaan welke kind we benaderen
      //eerste kind is tekenveld, 2de <basisfuncties> en 3de <knopenvector>
      tempNode=paneelNodeChilds.item(i);
      
      //indien tekenveld
      if(
        tempNode.getNodeName().equals(TEKENVELD)
      ){
        
        temp2NodeList = tempNode.getChildNodes();
        //bevat node van achtergrondkleur, ...
        //overloop childs van tekenveld
        for(int j=0;j<temp2NodeList.getLength();j++){
          temp2Node=temp2NodeList.item(j);
          
          if(temp2Node.getNodeName().equals(ACHTERGRONDKLEUR)){
            // The colour is taken from the field at write time, so changes made through the
            // setters since loading are what get stored.
            updateKleurNode(temp2Node,
                            this.achtergrondkleurTekenveld);
          }
          else if(temp2Node.getNodeName().equals(SCHAAL)){
            // Concatenating a double always yields a decimal point, so 3 becomes "3.0", which
            // Double.parseDouble reads back on the next load.
            temp2Node.getFirstChild().setNodeValue(this.schaalTekenveld+"");
          }
          else if(temp2Node.getNodeName().equals(GRID)){
            attributenLijst = temp2Node.getAttributes();

            // Attributes other than the two named here keep their value from the file.
            for(int k=0;k<attributenLijst.getLength();k++){
              attribuutNode = attributenLijst.item(k);
              if(attribuutNode.getNodeName().equals(ZICHTBAAR)){
                // Written as lowercase "true" or "false", which geefBooleanWaarde reads back
                // unchanged.
                attribuutNode.setNodeValue(this.toonGrid?"true":"false");
              }
              else if(attribuutNode.getNodeName().equals(SNAP_TO_GRID)){
                attribuutNode.setNodeValue(this.snapToGrid?"true":"false");
              }
            }
          }
        }
      }
      else if(tempNode.getNodeName().equals(BASISFUNCTIES)){
        //2de kind, enkel een attribuut
        //aangepaste node meegeven
        attributenLijst = tempNode.getAttributes();
        for(int j=0;j<attributenLijst.getLength();j++){
          attribuutNode = attributenLijst.item(j);
          if(attribuutNode.getNodeName().equals(ZICHTBAAR)){
            attribuutNode.setNodeValue(this.toonBasisfuncties?"true":"false");
          }
        }
      }
      else if(tempNode.getNodeName().equals(KNOPENVECTOR)){
        //3de kind, enkel een attribuut
        //aangepaste node meegeven
        attributenLijst = tempNode.getAttributes();
        for(int j=0;j<attributenLijst.getLength();j++){
          attribuutNode = attributenLijst.item(j);
          if(attribuutNode.getNodeName().equals(ZICHTBAAR)){
            attribuutNode.setNodeValue(this.toonKnopenvector?"true":"false");
          }
        }
      }
    }
    
    //overloop te lezen kind-elementen van kromme-node
    for(int i=0;i<krommeNodeChilds.getLength();i++){
      tempNode = krommeNodeChilds.item(i);
      if(tempNode.getNodeName().equals(LIJNDIKTE)){
        // Overwrites the existing text node, so <lijndikte> must already have text content; the
        // int is written in plain decimal, e.g. 2 becomes "2".
        tempNode.getFirstChild().setNodeValue(this.dikteKromme+"");
      }
      else if(tempNode.getNodeName().equals(KLEUR)){
        updateKleurNode(tempNode,this.kleurKromme);
      }
    }
    
    //overloop te lezen kind-elementen van controlepunten-node
    for(int i=0;i<controlepuntenNodeChilds.getLength();i++){
      tempNode = controlepuntenNodeChilds.item(i);
      if(tempNode.getNodeName().equals(PUNTDIKTE)){
        tempNode.getFirstChild().setNodeValue(this.dikteControlepunt+"");
      }
      else if(tempNode.getNodeName().equals(STANDAARDKLEUR)){
        updateKleurNode(tempNode,this.standaardkleurControlepunt);
      }
      else if(tempNode.getNodeName().equals(GESELECTEERDEKLEUR)){
        updateKleurNode(tempNode,this.geselecteerdekleurControlepunt);
      }
      else if(tempNode.getNodeName().equals(EINDPUNTENKLEUR)){
        updateKleurNode(tempNode,this.kleurEindpunt);
      }
    }

    //schrijf nu naar bestand
    Transformer transformerInstance = TransformerFactory.newInstance()
                                      .newTransformer();
    DOMSource domSource=new DOMSource(document);
    // The stream, which truncates the file on opening, is created only after every update above
    // has succeeded, so an exception earlier leaves the file untouched; the finally block closes
    // it even when transform throws.
    FileOutputStream uitvoer = new FileOutputStream(CONFIGURATIEBESTAND);
    try{
      // The whole updated DOM is serialised, so unchanged parts of the file are written out again
      // along with the new values.
      transformerInstance.transform(domSource, new StreamResult(uitvoer));
    }finally{
      uitvoer.close();
    }
    
  }
  /**
   * Builds a Color from the <R>, <G> and <B> children of node; a missing or non-numeric component
   * counts as 0, so <R>255</R><G>x</G> with no <B> gives (255,0,0). An empty component element
   * gives NullPointerException instead, and a value outside 0..255, such as 300, makes the Color
   * constructor throw IllegalArgumentException; neither is caught here.
   */
  private Color verwerkKleurNode(Node node){
    NodeList rgbNodeChilds=node.getChildNodes();
    int rood=0, groen=0, blauw=0;
    Node kindNode;
  
    for(int i=0;i<rgbNodeChilds.getLength();i++){
      kindNode = rgbNodeChilds.item(i);
      if(kindNode.getNodeName().equals(R)){
        try{
          rood = Integer.parseInt(kindNode.getFirstChild().getNodeValue());
        }catch(NumberFormatException NFE){}
      }
      else if(kindNode.getNodeName().equals(G)){
        try{
          groen = Integer.parseInt(kindNode.getFirstChild().getNodeValue());
        }catch(NumberFormatException NFE){}
      }
      else if(kindNode.getNodeName().equals(B)){
        try{
          blauw = Integer.parseInt(kindNode.getFirstChild().getNodeValue());
        }catch(NumberFormatException NFE){}
      }
    }
    return new Color(rood,groen,blauw);
  }
  /**
   * Counterpart of verwerkKleurNode: overwrites the text of each existing R, G or B child with k's
   * components in decimal, e.g. Color(0,128,255) writes "0", "128" and "255"; a component without
   * an element is not added.
   */
  private void updateKleurNode(Node node,Color k){
    NodeList rgbNodeChilds=node.getChildNodes();
    Node kindNode;
  
    for(int i=0;i<rgbNodeChilds.getLength();i++){
      kindNode = rgbNodeChilds.item(i);
      if(kindNode.getNodeName().equals(R)){
        kindNode.getFirstChild().setNodeValue(k.getRed()+"");
      }
      else if(kindNode.getNodeName().equals(G)){
        kindNode.getFirstChild().setNodeValue(k.getGreen()+"");
      }
      else if(kindNode.getNodeName().equals(B)){
        kindNode.getFirstChild().setNodeValue(k.getBlue()+"");
      }
    }
  }
  /**
   * Boolean.valueOf ignores case, so "TRUE" and "True" give true, while "yes", "1" or an empty
   * value give false.
   */
  private boolean geefBooleanWaarde(Node node){
    boolean waarde = Boolean.valueOf(node.getNodeValue()).equals(Boolean.TRUE);
    return waarde;
  }
  
  /**
	* Deze methode geeft een overzicht van alle instellingen, 
	* één instelling per regel.
	*
	* @return Alle instellingen als tekst.
	*/
  public String toString(){
    // Each setting is fetched through its getter and put on its own line; colours appear through
    // Color.toString, e.g. java.awt.Color[r=255,g=0,b=0], and an unset colour as null.
    StringBuffer out=new StringBuffer();
    
    out.append("geefAchtergrondkleurTekenveld = " + 
                geefAchtergrondkleurTekenveld() + "\n");
    out.append("geefSchaalTekenveld           = " + 
                geefSchaalTekenveld() + "\n");
    out.append("toonGrid                      = " + 
                toonGrid() + "\n");
    out.append("snapToGrid                    = " + 
                snapToGrid() + "\n");
    out.append("toonBasisfuncties             = " + 
                toonBasisfuncties() + "\n");
    out.append("toonKnopenvector              = " + 
                toonKnopenvector() + "\n");
    out.append("geefDikteKromme               = " + 
                geefDikteKromme() + "\n");
    out.append("geefKleurKromme               = " + 
                geefKleurKromme() + "\n");
    out.append("geefDikteControlepunt         = " + 
                 geefDikteControlepunt() + "\n");
    out.append("geefStandaardkleurControlepunt= " + 
        geefStandaardkleurControlepunt() + "\n");
    out.append("geefGeselecteerdekleurControlepunt=" + 
        geefGeselecteerdekleurControlepunt() + "\n");
    out.append("geefKleurEindpunt             = " + 
        geefKleurEindpunt() + "\n");
    return out.toString();
  }
  
  // implementeer methodes uit IConfiguratie.java
 
  
  public java.awt.Color geefAchtergrondkleurTekenveld() {
    // Getters return the fields as they are now, including values set but not yet written to the
    // file.
    return this.achtergrondkleurTekenveld;
  }
  
  public int geefDikteControlepunt() {
    return this.dikteControlepunt;
  }
  
  public int geefDikteKromme() {
    return this.dikteKromme;
  }
  
  public java.awt.Color geefGeselecteerdekleurControlepunt() {
    return this.geselecteerdekleurControlepunt;
  }
  
  public java.awt.Color geefKleurEindpunt() {
    return this.kleurEindpunt;
  }
  
  public java.awt.Color geefKleurKromme() {
    return this.kleurKromme;
  }
  
  public double geefSchaalTekenveld() {
    return this.schaalTekenveld;
  }
  
  public java.awt.Color geefStandaardkleurControlepunt() {
    return this.standaardkleurControlepunt;
  }
  
  public boolean snapToGrid() {
    return this.snapToGrid;
  }
  
  public boolean toonBasisfuncties() {
    return this.toonBasisfuncties;
  }
  
  public boolean toonGrid() {
    return this.toonGrid;
  }
  
  public boolean toonKnopenvector() {
    return this.toonKnopenvector;
  }
  
  //methodes om attributen te wijzigen

  public void zetAchtergrondkleurTekenveld(Color achtergrondkleurTekenveld) {
    // Setters only change memory and do no range or null check; the new value reaches the file
    // only through schrijfConfiguratieBestand.
    this.achtergrondkleurTekenveld = achtergrondkleurTekenveld;
  }
  
  
  public void zetSchaalTekenveld(int schaal) {
    // The int widens to double, so a scale of 3 is stored as 3.0; a fractional scale can only come
    // from the file.
    this.schaalTekenveld = schaal;
  }
  
  public void toonGrid(boolean toonGrid) {
    this.toonGrid = toonGrid;
  }
  
  public void snapToGrid(boolean snapToGrid) {
    this.snapToGrid = snapToGrid;
  }
  
  public void toonBasisfuncties(boolean toonBasisfuncties) {
    this.toonBasisfuncties = toonBasisfuncties;
  }
  
  public void toonKnopenvector(boolean toonKnopenvector) {
    this.toonKnopenvector = toonKnopenvector;
  }
  
  public void zetDikteKromme(int dikteKromme) {
    this.dikteKromme = dikteKromme;
  }
  
  public void zetKleurKromme(Color kleurKromme) {
    this.kleurKromme = kleurKromme;
  }
  
  public void zetDikteControlepunt(int dikteControlepunt) {
    this.dikteControlepunt = dikteControlepunt;
  }
  
  public void zetStandaardkleurControlepunt(Color standaardkleurControlepunt) {
    this.standaardkleurControlepunt = standaardkleurControlepunt;
  }
  
  public void zetGeselecteerdekleurControlepunt(Color geselecteerdekleurControlepunt) {
    this.geselecteerdekleurControlepunt = geselecteerdekleurControlepunt;
  }
  
  public void zetKleurEindpunt(Color kleurEindpunt) {
    this.kleurEindpunt = kleurEindpunt;
  }
  
}
