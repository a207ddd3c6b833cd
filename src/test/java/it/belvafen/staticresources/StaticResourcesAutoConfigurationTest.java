/*
 * Starts a minimal Spring Boot application through auto-configuration alone and uses MockMvc to
 * check the bodies rendered for view names taken from the request path. The locale shown must stay
 * Italian until the session holds one, and the application's own templates must still render.
 */
package it.belvafen.staticresources;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

@SpringBootTest
@AutoConfigureMockMvc
class StaticResourcesAutoConfigurationTest {
    @Autowired
    MockMvc mockMvc;

    @Test
    void italianUntilTheSessionStoresALocale() throws Exception {
        // The header asks for English, yet the expected body is "it", so Accept-Language alone
        // does not change the locale.
        mockMvc.perform(get("/locale").header("Accept-Language", "en"))
                .andExpect(content().string("it\n"));
        // Putting a locale under the attribute name SessionLocaleResolver uses switches the
        // rendered locale to English.
        mockMvc.perform(get("/locale")
                .sessionAttr(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.ENGLISH))
                .andExpect(content().string("en\n"));
    }

    @Test
    void ownTemplatesStillResolve() throws Exception {
        mockMvc.perform(get("/own")).andExpect(content().string("own\n"));
    }

    // No component scan: only spring.factories brings the class in.
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Controller
    static class Application {
        /**
         * Any single-segment path maps here, so "/locale" and "/own" render the views of those
         * names.
         */
        @GetMapping("/{view}")
        String view(@PathVariable String view) {
            return view;
        }
    }
}
