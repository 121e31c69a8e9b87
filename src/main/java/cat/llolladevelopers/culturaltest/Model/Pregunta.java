/*
 * Holds one quiz question: its text, four answer texts and, matched by position, the points each
 * answer is worth. TestActivity builds twenty of these, shows the texts through the string getters
 * and adds the chosen option's points to a running score. The setters are plain field writes with
 * no checks.
 */
package cat.llolladevelopers.culturaltest.Model;

public class Pregunta {

    /**
     * Display texts, already resolved from string resources by the caller; option N's text pairs
     * with field opcioN below.
     */
    String str_pregunta;
    String str_opcio1;
    String str_opcio2;
    String str_opcio3;
    String str_opcio4;
    /**
     * Points for picking option N. In the data TestActivity supplies, the right one is positive
     * and every other one is -1, but any int is accepted.
     */
    int opcio1;
    int opcio2;
    int opcio3;
    int opcio4;

    public Pregunta(String str_pregunta, String str_opcio1, String str_opcio2, String str_opcio3, String str_opcio4, int opcio1, int opcio2, int opcio3, int opcio4) {
        this.str_pregunta = str_pregunta;
        this.str_opcio1 = str_opcio1;
        this.str_opcio2 = str_opcio2;
        this.str_opcio3 = str_opcio3;
        this.str_opcio4 = str_opcio4;
        this.opcio1 = opcio1;
        this.opcio2 = opcio2;
        this.opcio3 = opcio3;
        this.opcio4 = opcio4;
    }

    public String getStr_pregunta() {
        return str_pregunta;
    }

    public void setStr_pregunta(String str_pregunta) {
        this.str_pregunta = str_pregunta;
    }

    public String getStr_opcio1() {
        return str_opcio1;
    }

    public void setStr_opcio1(String str_opcio1) {
        this.str_opcio1 = str_opcio1;
    }

    public String getStr_opcio2() {
        return str_opcio2;
    }

    public void setStr_opcio2(String str_opcio2) {
        this.str_opcio2 = str_opcio2;
    }

    public String getStr_opcio3() {
        return str_opcio3;
    }

    public void setStr_opcio3(String str_opcio3) {
        this.str_opcio3 = str_opcio3;
    }

    public String getStr_opcio4() {
        return str_opcio4;
    }

    public void setStr_opcio4(String str_opcio4) {
        this.str_opcio4 = str_opcio4;
    }

    public int getOpcio1() {
        return opcio1;
    }

    public void setOpcio1(int opcio1) {
        this.opcio1 = opcio1;
    }

    public int getOpcio2() {
        return opcio2;
    }

    public void setOpcio2(int opcio2) {
        this.opcio2 = opcio2;
    }

    public int getOpcio3() {
        return opcio3;
    }

    public void setOpcio3(int opcio3) {
        this.opcio3 = opcio3;
    }

    public int getOpcio4() {
        return opcio4;
    }

    public void setOpcio4(int opcio4) {
        this.opcio4 = opcio4;
    }
}
