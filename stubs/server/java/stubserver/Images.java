// Stand-in for the app's backend, which cannot be had here: the pictures it serves (wallpapers and
// shop logos as solid-colour PNGs, one colour per id, and share posters), drawn headless with AWT.
// No text is drawn, so no font is needed.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final int MAX_W = 1080, MAX_H = 2400;

    private Images() {}

    /** A distinct colour per (kind, id): golden-ratio hue steps, logos darker and more saturated. */
    static Color color(String kind, int id) {
        boolean logo = kind.equals("logo");
        float hue = (float) ((id * 0.6180339887 + (logo ? 0.31 : 0.0)) % 1.0);
        return Color.getHSBColor(hue, logo ? 0.85f : 0.55f, logo ? 0.70f : 0.92f);
    }

    static byte[] solid(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(clamp(w, MAX_W), clamp(h, MAX_H), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return png(img);
    }

    /** Size from an OSS-style "image/resize,m_fill,h_H,w_W" option; a missing side keeps its default. */
    static int[] size(String ossProcess, int w, int h) {
        if (ossProcess != null && ossProcess.startsWith("image/resize"))
            for (String p : ossProcess.split(",")) {
                if (p.matches("w_\\d{1,6}")) w = Integer.parseInt(p.substring(2));
                if (p.matches("h_\\d{1,6}")) h = Integer.parseInt(p.substring(2));
            }
        return new int[]{clamp(w, MAX_W), clamp(h, MAX_H)};
    }

    /** A 540x960 poster: white card, the wallpaper's colour, a shop-colour bar and a QR-like block derived from the link. */
    static byte[] poster(Color wallpaper, Color shop, String link) {
        BufferedImage img = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 540, 960);
        g.setColor(wallpaper);
        g.fillRect(30, 30, 480, 700);
        g.setColor(shop);
        g.fillRect(30, 760, 300, 60);
        g.setColor(Color.BLACK);
        long bits = link.hashCode() * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < 8; y++)
            for (int x = 0; x < 8; x++)
                if (((bits >>> ((y * 8 + x) % 64)) & 1) == 1 || x == 0 || y == 0 || x == 7 || y == 7)
                    g.fillRect(390 + x * 15, 760 + y * 15, 15, 15);
        g.dispose();
        return png(img);
    }

    private static int clamp(int v, int max) {
        return Math.max(1, Math.min(max, v));
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
