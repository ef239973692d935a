/*
 * Reads a reference dimens XML and writes a scaled copy for each listed screen height into a
 * values-h<N>dp folder. Each dimen value is multiplied by height / 844, and every other line is
 * copied as it is. Paths are relative, so main must run with the working directory at the folder
 * holding app.
 */
package quadarel.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class DimensGenerator {

    public static void main(String[] args) {
        DimensGenerator.generateDimens();
    }

    /**
     * 生成不同分辨率的dimens.xml文件
     */
    public static void generateDimens() {
        File refernceFile = new File("./app/src/main/res/values/dimens_h.xml");
        int[] devices = {240,
                270,
                320,
                360,
                384,
                390,
                400,
                410,
                411,
                456,
                480,
                512,
                533,
                570,
                592,
                600,
                640,
                662,
                720,
                760,
                768,
                785,
                800,
                811,
                820,
                844,
                960,
                961,
                1024,
                1140,
                1280,
                1365,
                2280};
        for (int device : devices) {

        }
        for (int device : devices) {
            StringBuilder content = new StringBuilder();
            // Scale factor for this height; for 400 it is about 0.474, so a reference value of 844
            // becomes about 400.
            float dpi = device / 844.0f;
            BufferedReader br = null;
            try {
                System.out.println("生成不同分辨率：");
                br = new BufferedReader(new FileReader(refernceFile));
                String output;
                while ((output = br.readLine()) != null) {
                    // Only lines with four spaces of indentation before <dimen are scaled.
                    if (output.contains("    <dimen ")) {
                        String pre = output.substring(0, output.indexOf(">") + 1);
                        // Assumes a two-character unit such as dp right before the closing tag:
                        // sub keeps the unit and closing tag, and scale is the number between >
                        // and the unit.
                        String sub = output.substring(output.lastIndexOf("<") - 2);
                        String scale = output.substring(output.indexOf(">") + 1, output.lastIndexOf("<") - 2);
                        // A value that is not a number throws NumberFormatException, which is not
                        // caught and ends the whole run.
                        Double scale2 = Double.parseDouble(scale);
                        content.append(pre);
                        content.append(scale2 * dpi);
                        content.append(sub);
                        content.append("\r\n");
                    } else {
                        content.append(output);
                        content.append("\r\n");
                    }
                }
                br.close();
                System.out.println("<!-- h" + device + "dp -- ");
                System.out.println(content);

                String dimFileName = "./app/src/main/res/values-h" + device + "dp/dimens.xml";
                new File(dimFileName).getParentFile().mkdirs();
                writeFile(dimFileName, content.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void writeFile(String path, String content) {
        PrintWriter out = null;

        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(path)));
            // println adds one more line separator after content, which already ends in CRLF.
            out.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (out != null) {
            out.close();
        }
    }
}
