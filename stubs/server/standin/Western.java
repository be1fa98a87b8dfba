package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A plain stand-in for the Western astrology answers (app_western_data.php): tropical longitudes
 * (Sky's sidereal ones with the ayanamsha added back, and Uranus, Neptune and Pluto by mean
 * motion on circular orbits), equal houses from the ascendant, the aspects between the planets,
 * short reports that state those values, and the wheel chart as a link to a placeholder image.
 */
final class Western {
    static final String PATH = "/app/app_western_data.php";
    static final String WHEEL = "/app/western_wheel.png";
    /** The points of the planets answer, in its order. */
    private static final String[] POINTS = {"Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn",
            "Uranus", "Neptune", "Pluto", "Node", "South Node", "Ascendant", "Midheaven", "P. of Fortune"};
    /** Index in Sky.PLANETS of the first seven points. */
    private static final int[] SKY_INDEX = {0, 1, 3, 5, 2, 4, 6};
    // Uranus, Neptune, Pluto: mean longitude at J2000, daily motion (degrees), orbit radius (AU)
    private static final double[][] OUTER = {{313.232, 0.0117258, 19.19}, {304.880, 0.0059811, 30.07},
            {238.929, 0.0039753, 39.48}};
    private static final String[] ASPECTS = {"Conjunction", "Sextile", "Square", "Trine", "Opposition"};
    private static final int[] ASPECT_ANGLE = {0, 60, 90, 120, 180};
    private static final double[] ASPECT_ORB = {8, 6, 8, 8, 8};

    private Western() {
    }

    static void register(Map<String, ApiServer.Handler> routes) {
        routes.put(PATH + "#PLANETS", Western::planets);
        routes.put(PATH + "#HOUSES", Western::houses);
        routes.put(PATH + "#ASPECTS", Western::aspects);
        routes.put(PATH + "#ASCENDANT_REPORT", Western::ascendantReport);
        routes.put(PATH + "#SIGN_REPORT", Western::signReport);
        routes.put(PATH + "#HOUSE_REPORT", Western::houseReport);
        // the api_name the app sends for the wheel chart
        routes.put(PATH + "#WHEEl_CHART", Western::wheelChart);
        routes.put(WHEEL, request -> wheel());
    }

    /** Tropical longitudes of POINTS at the request's moment and place. */
    static double[] longitudes(Sky sky) {
        double d = sky.days();
        double[] sidereal = sky.longitudes();
        double[] lon = new double[POINTS.length];
        for (int i = 0; i < SKY_INDEX.length; i++) {
            lon[i] = sidereal[SKY_INDEX[i]] + sky.ayanamsha();
        }
        double earth = Math.toRadians(lon[0] + 180);
        for (int i = 0; i < OUTER.length; i++) {
            double l = Math.toRadians(OUTER[i][0] + OUTER[i][1] * d);
            lon[7 + i] = Math.toDegrees(Math.atan2(OUTER[i][2] * Math.sin(l) - Math.sin(earth),
                    OUTER[i][2] * Math.cos(l) - Math.cos(earth)));
        }
        lon[10] = sidereal[7] + sky.ayanamsha();
        lon[11] = lon[10] + 180;
        lon[12] = sky.ascendant() + sky.ayanamsha();
        double ramc = Math.toRadians(280.46061837 + 360.98564736629 * d + sky.lon);
        lon[13] = Math.toDegrees(Math.atan2(Math.sin(ramc), Math.cos(ramc) * Math.cos(Math.toRadians(23.4393))));
        lon[14] = lon[12] + lon[1] - lon[0];
        for (int i = 0; i < lon.length; i++) {
            lon[i] = Sky.norm(lon[i]);
        }
        return lon;
    }

    /** Equal house (1-12) of a longitude from the ascendant. */
    private static int house(double lon, double ascendant) {
        return (int) (Sky.norm(lon - ascendant) / 30) + 1;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** {planets: [{planet_name, sign (0-11), degree in the sign, house}]}. */
    private static Object planets(Map<String, Object> request) {
        double[] lon = longitudes(Sky.of(request));
        List<Object> planets = new ArrayList<>();
        for (int i = 0; i < POINTS.length; i++) {
            Map<String, Object> planet = new LinkedHashMap<>();
            planet.put("planet_name", POINTS[i]);
            planet.put("sign", Sky.sign(lon[i]));
            planet.put("degree", round(lon[i] % 30));
            planet.put("house", house(lon[i], lon[12]));
            planets.add(planet);
        }
        return Map.of("planets", planets);
    }

    /** {house: [{house, degree}]}: equal houses, each cusp 30 degrees on from the ascendant. */
    private static Object houses(Map<String, Object> request) {
        double ascendant = longitudes(Sky.of(request))[12];
        List<Object> houses = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("house", i + 1);
            house.put("degree", round(Sky.norm(ascendant + 30 * i)));
            houses.add(house);
        }
        return Map.of("house", houses);
    }

    /** {aspects: [{aspecting_planet, aspect, aspected_planet, orb}]} between Sun and Pluto. */
    private static Object aspects(Map<String, Object> request) {
        double[] lon = longitudes(Sky.of(request));
        List<Object> aspects = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            for (int j = i + 1; j < 10; j++) {
                double apart = Sky.norm(lon[j] - lon[i]);
                apart = Math.min(apart, 360 - apart);
                for (int k = 0; k < ASPECTS.length; k++) {
                    if (Math.abs(apart - ASPECT_ANGLE[k]) <= ASPECT_ORB[k]) {
                        Map<String, Object> aspect = new LinkedHashMap<>();
                        aspect.put("aspecting_planet", POINTS[i]);
                        aspect.put("aspect", ASPECTS[k]);
                        aspect.put("aspected_planet", POINTS[j]);
                        aspect.put("orb", round(Math.abs(apart - ASPECT_ANGLE[k])));
                        aspects.add(aspect);
                    }
                }
            }
        }
        return Map.of("aspects", aspects);
    }

    /** {ascendant: the sign in capitals, static: a sentence of the ascendant's degree}. */
    private static Object ascendantReport(Map<String, Object> request) {
        double ascendant = longitudes(Sky.of(request))[12];
        String sign = Sky.SIGNS[Sky.sign(ascendant)];
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ascendant", sign.toUpperCase(Locale.ROOT));
        answer.put("static", "<p>The ascendant rises at " + round(ascendant % 30) + "&#176; of " + sign
                + ", the sign on the eastern horizon at birth.</p>");
        return answer;
    }

    /** {static, report}: the sign of each planet. */
    private static Object signReport(Map<String, Object> request) {
        double[] lon = longitudes(Sky.of(request));
        StringBuilder report = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            report.append("<p><b>").append(POINTS[i]).append("</b> is in ").append(Sky.SIGNS[Sky.sign(lon[i])])
                    .append(" at ").append(round(lon[i] % 30)).append("&#176;.</p>");
        }
        return report("<p>The Sun sign is " + Sky.SIGNS[Sky.sign(lon[0])] + ".</p>", report);
    }

    /** {static, report}: the equal house of each planet. */
    private static Object houseReport(Map<String, Object> request) {
        double[] lon = longitudes(Sky.of(request));
        StringBuilder report = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            report.append("<p><b>").append(POINTS[i]).append("</b> is in house ")
                    .append(house(lon[i], lon[12])).append(".</p>");
        }
        return report("<p>Equal houses from the ascendant in " + Sky.SIGNS[Sky.sign(lon[12])] + ".</p>", report);
    }

    private static Object report(String head, StringBuilder report) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("static", head);
        answer.put("report", report.toString());
        return answer;
    }

    /** {status, url}: the wheel image on the server the request reached (its Host header). */
    private static Object wheelChart(Map<String, Object> request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("url", "http://" + ApiServer.text(request, "Host") + WHEEL);
        return answer;
    }

    /** A plain placeholder for the wheel: one solid disc, as PNG bytes. */
    private static byte[] wheel() throws Exception {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x59AF50));
        g.fillOval(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
